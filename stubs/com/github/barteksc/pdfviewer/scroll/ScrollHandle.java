// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): a handle view that shows the page number
// while the document scrolls.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {

    /** position 0..1 of the scroll through the document. */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** pageNum is 1-based. */
    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
