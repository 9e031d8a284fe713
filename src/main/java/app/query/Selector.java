/*
 * Abstract base for wrappers around a PDF hint object that locate a target PDF object in a model
 * map. `create` picks the subclass, and each subclass implements `resolve`.
 */
package app.query;

import java.util.Map;

import pdf.PdfArray;
import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;
import pdf.PdfObjectWrapper;
import pdf.PdfString;

public abstract class Selector extends PdfObjectWrapper {
    public Selector(PdfObject item) {
        super(item);
    }

    /**
     * Type 10 is cast to `PdfString` and type 6 to `PdfName`. Type 1 is cast to `PdfArray`, and
     * its first element picks the subclass: a number, a Page-typed dictionary, or anything else.
     * An empty array throws `IllegalArgumentException` and other types
     * `UnsupportedOperationException`.
     */
    public static Selector create(PdfObject hint) {
        if (hint.getType() == 10) {
            return new NamedSelector((PdfString) hint);
        }
        else if (hint.getType() == 6) {
            return new KeyedSelector((PdfName) hint);
        }
        else if (hint.getType() == 1) {
            PdfArray list = (PdfArray) hint;
            if (list.size() == 0) {
                throw new IllegalArgumentException();
            }
            PdfObject head = list.get(0);
            if (head.isNumber()) {
                return new FirstItemSelector(list);
            }
            else if (head.isDictionary() && PdfName.Page.equals(((PdfDictionary) head).getAsName(PdfName.Type))) {
                return new TypedItemSelector(list);
            }
            else {
                return new SearchSelector(list);
            }
        }
        else {
            throw new UnsupportedOperationException();
        }
    }

    public abstract PdfObject resolve(Map model);
}
