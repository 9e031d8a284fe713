/*
 * Selector keyed by a PDF string; the String constructor wraps plain text in a `PdfString` first.
 * `resolve` converts the key to Unicode text, looks it up in the model map and returns the first
 * element of the array found there. It returns null when nothing is stored under that key.
 */
package app.query;

import java.util.Map;

import pdf.PdfArray;
import pdf.PdfObject;
import pdf.PdfString;

public class NamedSelector extends Selector {
    public NamedSelector(String name) {
        this(new PdfString(name));
    }

    public NamedSelector(PdfString key) {
        super(key);
    }

    @Override
    public boolean mustBeIndirect() {
        return false;
    }

    @Override
    public PdfObject resolve(Map model) {
        PdfString key = (PdfString) getPdfObject();
        PdfArray items = (PdfArray) model.get(key.toUnicodeString());
        if (items != null) {
            return items.get(0);
        }
        else {
            return null;
        }
    }
}
