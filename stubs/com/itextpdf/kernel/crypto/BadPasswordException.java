// Stand-in for iText 7 (com.itextpdf:kernel): thrown when a PDF cannot be opened with the given password (PDFBox does the work).
package com.itextpdf.kernel.crypto;

public class BadPasswordException extends RuntimeException {

    public BadPasswordException(String message) {
        super(message);
    }

    public BadPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
