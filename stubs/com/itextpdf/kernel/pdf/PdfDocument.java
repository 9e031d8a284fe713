// Stand-in for iText 7 (com.itextpdf:kernel): a PDF read from a PdfReader or written to a PdfWriter, held as a PDFBox PDDocument.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.geom.PageSize;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument implements java.io.Closeable {

    private final PDDocument document;
    private final PdfReader reader;
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private boolean closed;

    public PdfDocument(PdfReader reader) throws IOException {
        this.reader = reader;
        this.writer = null;
        String password = reader.password == null ? "" : new String(reader.password);
        try {
            this.document = Loader.loadPDF(reader.file, password);
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException("Bad user password. Password is not provided or wrong password provided. Correct password should be passed to PdfReader constructor with properties.", e);
        }
        reader.encrypted = document.isEncrypted();
        reader.document = this;
    }

    public PdfDocument(PdfWriter writer) {
        this.reader = null;
        this.writer = writer;
        this.document = new PDDocument();
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** pageNum is 1-based. */
    public PdfPage getPage(int pageNum) {
        return new PdfPage(this, document.getPage(pageNum - 1));
    }

    public PdfPage getFirstPage() {
        return getPage(1);
    }

    public PdfPage addNewPage(PageSize pageSize) {
        PDPage page = new PDPage(new org.apache.pdfbox.pdmodel.common.PDRectangle(pageSize.getWidth(), pageSize.getHeight()));
        document.addPage(page);
        return new PdfPage(this, page);
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        this.defaultPageSize = pageSize;
    }

    /** Copies pages pageFrom..pageTo (1-based, inclusive) to the end of toDocument. */
    public List<PdfPage> copyPagesTo(int pageFrom, int pageTo, PdfDocument toDocument) throws IOException {
        List<Integer> pages = new ArrayList<>();
        for (int i = pageFrom; i <= pageTo; i++) {
            pages.add(i);
        }
        return copyPagesTo(pages, toDocument);
    }

    /** Copies the given 1-based pages, in list order, to the end of toDocument. */
    public List<PdfPage> copyPagesTo(List<Integer> pagesToCopy, PdfDocument toDocument) throws IOException {
        List<PdfPage> copied = new ArrayList<>();
        for (Integer pageNum : pagesToCopy) {
            PDPage imported = toDocument.document.importPage(document.getPage(pageNum - 1));
            copied.add(new PdfPage(toDocument, imported));
        }
        return copied;
    }

    public boolean isClosed() {
        return closed;
    }

    /** A written document is saved to its PdfWriter; a read one releases its file. */
    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        if (writer != null) {
            try {
                if (document.getNumberOfPages() == 0) {
                    // An empty document fails with a checked IOException here; iText throws its
                    // unchecked PdfException with the same message.
                    throw new IOException("Document has no pages.");
                }
                document.save(writer.out, writer.properties.fullCompression
                        ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION);
                writer.out.flush();
            } finally {
                writer.out.close();
                document.close();
            }
        } else {
            document.close();
        }
    }

    void closeSource() throws IOException {
        if (!closed) {
            closed = true;
            document.close();
        }
    }

    /** The PDFBox document behind this stand-in, for the other stand-in classes. */
    public PDDocument pdfBox() {
        return document;
    }

}
