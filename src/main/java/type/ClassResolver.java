/*
 * Mapper that turns an AstNode into its runtime class; map casts its argument, so a non-AstNode
 * throws ClassCastException and null throws NullPointerException.
 */
package type;

import ast.AstNode;

import mapping.Mapper;

public class ClassResolver implements Mapper {
    public static final ClassResolver INSTANCE = new ClassResolver();

    @Override
    public Object map(Object instance) {
        return getClassOf((AstNode) instance);
    }

    public Class getClassOf(AstNode instance) {
        return instance.getClass();
    }
}
