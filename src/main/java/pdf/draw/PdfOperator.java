/*
 * Contract for drawing operators: attributes are read, written and tested by integer key, and
 * getParameter supplies a default for a key.
 */
package pdf.draw;

public interface PdfOperator {


    public abstract Object getValue(int entry);

    public abstract Object get(int entry);

    public abstract void remove(int entry);


    Object getParameter(int e);


    public abstract boolean has(int element);

    public abstract void put(int entry, Object object);

    /**
     * 是否 包涵 某个 属性
     */
    public abstract boolean containsKey(int entry);

}
