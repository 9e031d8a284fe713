// Stand-in for iText 7 (com.itextpdf:kernel): the output file of a PdfDocument; PDFBox saves into it when the document closes.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Unlike iText's PdfWriter, this class is no OutputStream and has no close().
 */
public class PdfWriter {

    final OutputStream out;
    final WriterProperties properties;

    public PdfWriter(File file) throws FileNotFoundException {
        this(file.getAbsolutePath(), new WriterProperties());
    }

    public PdfWriter(String filename) throws FileNotFoundException {
        this(filename, new WriterProperties());
    }

    public PdfWriter(String filename, WriterProperties properties) throws FileNotFoundException {
        this(new FileOutputStream(filename), properties);
    }

    public PdfWriter(OutputStream os) {
        this(os, new WriterProperties());
    }

    public PdfWriter(OutputStream os, WriterProperties properties) {
        this.out = os;
        this.properties = properties;
    }
}
