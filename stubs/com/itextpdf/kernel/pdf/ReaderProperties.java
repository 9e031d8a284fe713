// Stand-in for iText 7 (com.itextpdf:kernel): the password a PdfReader opens an encrypted PDF with.
package com.itextpdf.kernel.pdf;

public class ReaderProperties {

    byte[] password;

    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }
}
