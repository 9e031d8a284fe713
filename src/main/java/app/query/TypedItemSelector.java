/*
 * Selector for an array hint that `Selector.create` picks when its first element is a Page-typed
 * dictionary. `resolve` ignores the model and returns that element.
 */
package app.query;

import java.util.Map;

import pdf.PdfArray;
import pdf.PdfObject;

public class TypedItemSelector extends Selector {
    public TypedItemSelector(PdfArray hint) {
        super(hint);
    }

    @Override
    public boolean mustBeIndirect() {
        return false;
    }

    @Override
    public PdfObject resolve(Map model) {
        PdfArray items = (PdfArray) getPdfObject();
        return items.get(0);
    }
}
