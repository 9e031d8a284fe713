// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): a page could not be opened or drawn.
package com.github.barteksc.pdfviewer.exception;

public class PageRenderingException extends Exception {

    private final int page;

    public PageRenderingException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
