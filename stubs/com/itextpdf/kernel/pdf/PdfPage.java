// Stand-in for iText 7 (com.itextpdf:kernel): one page of a PdfDocument (a PDFBox PDPage).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfPage {

    private final PdfDocument document;
    private final PDPage page;

    PdfPage(PdfDocument document, PDPage page) {
        this.document = document;
        this.page = page;
    }

    /** The media box, as iText gives it (not turned by /Rotate). */
    public Rectangle getPageSize() {
        PDRectangle box = page.getMediaBox();
        return new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
    }

    public PdfDocument getDocument() {
        return document;
    }

    /** The PDFBox page behind this stand-in, for the other stand-in classes. */
    public PDPage pdfBox() {
        return page;
    }
}
