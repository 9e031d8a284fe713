/*
 * Writes layout elements into a PdfDocument2 with 36-point margins, through a
 * DocumentContentRenderer created on first use. Each constructor sets the document's default page
 * size, and the shorter ones pass on the document's own size and autoRemove true. addContent and
 * addElement throw once the document is closed. close flushes the renderer, if one exists, before
 * closing the document.
 */
package pdf.draw;

import app.pdf.element.BlockElement;
import app.pdf.element.LayoutElement;

import errors.PdfOperationException;

import geometry.PageSize;

import pdfdoc.PdfDocument2;

import renderer.ContentRenderer;
import renderer.DocumentContentRenderer;

public class PdfDocumentWriter extends PdfCanvasBase {

    /**
     * getParameter reports 36 for keys 43 to 46 regardless of these fields.
     */
    public float marginLeft = 36, marginTop = 36, marginRight = 36, marginBottom = 36;


    public PdfDocumentWriter(PdfDocument2 doc) {
        this(doc, doc.getDefaultPageSize());
    }

    public PdfDocumentWriter(PdfDocument2 doc, PageSize pageSize) {
        this(doc, pageSize, true);
    }

    /**
     * With autoRemove false, added elements stay in operations, and the flag is also passed to the
     * renderer and the tag tree.
     */
    public PdfDocumentWriter(PdfDocument2 doc, PageSize pageSize, boolean autoRemove) {
        document = doc;
        doc.setDefaultPageSize(pageSize);
        autoRemoveLast = autoRemove;
    }

    public PdfDocument2 getDocument() {
        return document;
    }

    @Override
    public ContentRenderer getContentStream() {
        if (contentStream == null) {
            contentStream = new DocumentContentRenderer(this, autoRemoveLast);
        }
        return contentStream;
    }

    /**
     * Unlike addElement, this does not register the element with the tag tree.
     */
    public PdfDocumentWriter addContent(BlockElement element) {
        ensureOpen();
        operations.add(element);
        getContentStream().addRenderer(element.buildRendererTree());
        if (autoRemoveLast) {
            operations.remove(operations.size() - 1);
        }
        return this;
    }

    @Override
    public PdfDocumentWriter addElement(LayoutElement element) {
        ensureOpen();
        super.addElement(element);
        return this;
    }

    public void ensureOpen() {
        if (getDocument().isClosed()) {
            throw new PdfOperationException("Document was closed. It is impossible to execute action.");
        }
    }

    @Override
    public Object getParameter(int e) {
        switch (e) {
            case 43:
            case 44:
            case 45:
            case 46:
                return 36f;
            default:
                return super.getParameter(e);
        }
    }

    @Override
    public void close() {
        if (contentStream != null) {
            contentStream.close();
        }
        document.close();
    }

}
