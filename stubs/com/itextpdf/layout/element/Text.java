// Stand-in for iText 7 (com.itextpdf:layout): a run of text with an optional font, laid out by Document with PDFBox.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;

public class Text {

    protected String text;
    protected PdfFont font;

    public Text(String text) {
        if (text == null) {
            throw new IllegalArgumentException();
        }
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Text setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    /** The font set on this run, or null for the paragraph's font. */
    public PdfFont getFont() {
        return font;
    }
}
