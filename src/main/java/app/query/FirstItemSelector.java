/*
 * Selector for an array hint that `Selector.create` picks when its first element is a number.
 * `resolve` ignores the model and returns that first element.
 */
package app.query;

import java.util.Map;

import pdf.PdfArray;
import pdf.PdfObject;

public class FirstItemSelector extends Selector {
    public FirstItemSelector(PdfArray hint) {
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
