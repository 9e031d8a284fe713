/*
 * Selector for an array hint whose first element is neither a number nor a page dictionary.
 * `resolve` wraps a dictionary head in a `MergeFragment` and keeps following the first kid. A
 * `MarkedContentRef` yields its page object, and a nested `MergeFragment` continues the loop.
 * Anything else, including a non-dictionary head, returns null.
 */
package app.query;

import java.util.List;
import java.util.Map;

import pdf.PdfArray;
import pdf.PdfDictionary;
import pdf.PdfObject;

import structure.MergeFragment;

public class SearchSelector extends Selector {
    public SearchSelector(PdfArray hint) {
        super(hint);
    }

    @Override
    public boolean mustBeIndirect() {
        return false;
    }

    @Override
    public PdfObject resolve(Map model) {
        PdfArray list = (PdfArray) getPdfObject();
        PdfObject e = list.get(0);
        if (e.isDictionary()) {
            PdfDictionary m1 = (PdfDictionary) e;
            MergeFragment f = new MergeFragment(m1);
            // descend through the first child until a page reference is reached
            while (true) {
                List l = f.getKids();
                structure.StructItem first;
                // An empty kid list leaves `first` null, which fails both `instanceof` tests below
                // and ends the loop with a null result.
                if (l.size() > 0) {
                    first = (structure.StructItem) l.get(0);
                } else {
                    first = null;
                }
                if(first instanceof structure.MarkedContentRef) {
                    return ((structure.MarkedContentRef) first).getPageObject();
                }
                if(!(first instanceof MergeFragment)) {
                    break;
                }
                f = ((MergeFragment)first);
            }
        }
        return null;
    }
}
