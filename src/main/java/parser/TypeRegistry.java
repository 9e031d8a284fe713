/*
 * Keeps a map from each processor class to the set of types passed as runBeforeTypes, exposed
 * through getTypeMap. As a DependentTypes it is not global and reports null run-after and
 * run-before sets.
 */
package parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class TypeRegistry implements processor.DependentTypes {
    public final HashMap typeMap;

    public TypeRegistry(boolean postProcessNodes) {
        typeMap = new HashMap();
    }

    @Override
    public final Map getTypeMap() {
        return this.typeMap;
    }

    @Override
    public Set getRunAfterTypes() {
        return null;
    }

    @Override
    public Set getRunBeforeTypes() {
        return null;
    }

    @Override
    public final boolean isGlobal() {
        return false;
    }

    /**
     * With no runBeforeTypes, an empty set is stored. Registering the same class again replaces
     * the earlier entry, and duplicate types collapse in the HashSet.
     */
    public final void register(Class processorType, Class... runBeforeTypes) {
        if (runBeforeTypes.length > 0) {
            this.typeMap.put(processorType, new HashSet(Arrays.asList(runBeforeTypes)));
        } else {
            this.registerEmpty(processorType);
        }

    }

    public final void registerEmpty(Class... processorTypes) {
        Class[] types = processorTypes;
        int count = processorTypes.length;

        for(int i = 0; i < count; ++i) {
            Class processorType = types[i];
            // Every such entry shares the immutable Collections.EMPTY_SET, so nothing can be added
            // to it later.
            this.typeMap.put(processorType, Collections.EMPTY_SET);
        }

    }
}
