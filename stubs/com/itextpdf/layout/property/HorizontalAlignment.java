// Stand-in for iText 7 (com.itextpdf:layout): horizontal placement of a block element.
package com.itextpdf.layout.property;

public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT
}
