// Stand-in for iText 7 (com.itextpdf:kernel): how a PdfWriter compresses the PDF it writes (PDFBox object streams).
package com.itextpdf.kernel.pdf;

public class WriterProperties {

    boolean fullCompression;
    int compressionLevel = -1;

    public WriterProperties setFullCompressionMode(boolean fullCompressionMode) {
        this.fullCompression = fullCompressionMode;
        return this;
    }

    /** PDFBox deflates new streams with its own level; the value is kept for the caller's record. */
    public WriterProperties setCompressionLevel(int compressionLevel) {
        this.compressionLevel = compressionLevel;
        return this;
    }
}
