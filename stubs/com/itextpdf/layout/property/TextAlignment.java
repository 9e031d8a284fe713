// Stand-in for iText 7 (com.itextpdf:layout): horizontal alignment of text lines.
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED, JUSTIFIED_ALL
}
