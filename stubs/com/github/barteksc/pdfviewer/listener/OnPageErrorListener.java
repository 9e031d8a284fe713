// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): told when one page cannot be drawn.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
