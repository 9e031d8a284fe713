// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): an opened document with the pages the
// viewer shows; opens and draws its pages through PdfiumCore.
package com.github.barteksc.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseBooleanArray;

import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

public class PdfFile {

    private static final Object lock = new Object();

    private final PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private final int[] originalUserPages;
    private final SparseBooleanArray openedPages = new SparseBooleanArray();
    private final int pagesCount;

    /**
     * Keeps only the core, document and page list; fit policy, view size, orientation, spacing and
     * fit-each-page are ignored, so no page layout is worked out. The library's constructor uses
     * them to size every page.
     */
    public PdfFile(PdfiumCore pdfiumCore, PdfDocument pdfDocument, FitPolicy pageFitPolicy, Size viewSize,
                   int[] originalUserPages, boolean isVertical, int spacing, boolean autoSpacing,
                   boolean fitEachPage) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.originalUserPages = originalUserPages;
        this.pagesCount = originalUserPages != null ? originalUserPages.length : pdfiumCore.getPageCount(pdfDocument);
    }

    public int getPagesCount() {
        return pagesCount;
    }

    /** The document page shown at pageIndex, or -1. */
    public int documentPage(int userPage) {
        int documentPage = userPage;
        if (originalUserPages != null) {
            if (userPage < 0 || userPage >= originalUserPages.length) {
                return -1;
            }
            documentPage = originalUserPages[userPage];
        }
        if (documentPage < 0 || userPage >= getPagesCount()) {
            return -1;
        }
        return documentPage;
    }

    /** Size of the page at pageIndex in points. */
    public Size getOriginalPageSize(int pageIndex) {
        int docPage = documentPage(pageIndex);
        return docPage < 0 ? new Size(0, 0) : pdfiumCore.getPageSize(pdfDocument, docPage);
    }

    /** True when the page was opened now, false when it was open already or does not exist. */
    public boolean openPage(int pageIndex) throws PageRenderingException {
        int docPage = documentPage(pageIndex);
        if (docPage < 0) {
            return false;
        }
        synchronized (lock) {
            if (openedPages.indexOfKey(docPage) < 0) {
                try {
                    pdfiumCore.openPage(pdfDocument, docPage);
                    openedPages.put(docPage, true);
                    return true;
                } catch (Exception e) {
                    openedPages.put(docPage, false);
                    throw new PageRenderingException(pageIndex, e);
                }
            }
            return false;
        }
    }

    public boolean pageHasError(int pageIndex) {
        int docPage = documentPage(pageIndex);
        return !openedPages.get(docPage, false);
    }

    /** Draws the page scaled into bounds of bitmap. */
    public void renderPageBitmap(Bitmap bitmap, int pageIndex, Rect bounds, boolean annotationRendering) {
        int docPage = documentPage(pageIndex);
        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, docPage, bounds.left, bounds.top, bounds.width(),
                bounds.height(), annotationRendering);
    }

    public void dispose() {
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        pdfDocument = null;
    }
}
