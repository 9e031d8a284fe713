// Stand-in for iText 7 (com.itextpdf:layout): makes Document continue on a new page.
package com.itextpdf.layout.element;

public class AreaBreak {

    public AreaBreak() {
    }
}
