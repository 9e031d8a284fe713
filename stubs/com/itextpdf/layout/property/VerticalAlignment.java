// Stand-in for iText 7 (com.itextpdf:layout): vertical placement of text around an anchor.
package com.itextpdf.layout.property;

public enum VerticalAlignment {
    TOP, MIDDLE, BOTTOM
}
