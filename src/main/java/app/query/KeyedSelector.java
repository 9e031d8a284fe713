/*
 * Selector keyed by a PDF name. `resolve` looks up the name's string value in the model map and
 * returns the first element of the array stored there. It returns null when the key is absent.
 */
package app.query;

import java.util.Map;

import pdf.PdfArray;
import pdf.PdfName;
import pdf.PdfObject;

public class KeyedSelector extends Selector {
    public KeyedSelector(PdfName key) {
        super(key);
    }

    @Override
    public boolean mustBeIndirect() {
        return false;
    }

    @Override
    public PdfObject resolve(Map model) {
        PdfName key = (PdfName) getPdfObject();
        PdfArray items = (PdfArray) model.get(key.getValue());
        if (items != null) {
            return items.get(0);
        }
        else {
            return null;
        }
    }
}
