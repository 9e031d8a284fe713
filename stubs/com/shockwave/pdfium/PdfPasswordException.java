// Stand-in for PdfiumAndroid (com.github.barteksc:pdfium-android): a PDF needs a (different) password to open.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {

    public PdfPasswordException() {
        super();
    }

    public PdfPasswordException(String detailMessage) {
        super(detailMessage);
    }
}
