// Stand-in for iText 7 (com.itextpdf:kernel): page sizes in PDF points.
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {

    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }
}
