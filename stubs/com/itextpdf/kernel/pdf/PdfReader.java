// Stand-in for iText 7 (com.itextpdf:kernel): names the PDF file and password to read; PDFBox opens it in PdfDocument.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.IOException;

public class PdfReader implements java.io.Closeable {

    final File file;
    final byte[] password;
    boolean unethicalReading;
    boolean encrypted;
    PdfDocument document;

    public PdfReader(File file) throws IOException {
        this(file.getAbsolutePath(), new ReaderProperties());
    }

    public PdfReader(String filename) throws IOException {
        this(filename, new ReaderProperties());
    }

    public PdfReader(String filename, ReaderProperties properties) throws IOException {
        this.file = new File(filename);
        if (!this.file.isFile()) {
            throw new IOException(filename + " not found as file or resource.");
        }
        this.password = properties.password;
    }

    /** Lets a document opened with the user password be copied like with the owner password. */
    public PdfReader setUnethicalReading(boolean unethicalReading) {
        this.unethicalReading = unethicalReading;
        return this;
    }

    /** Valid once a PdfDocument has read the file. */
    public boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public void close() throws IOException {
        if (document != null) {
            document.closeSource();
        }
    }
}
