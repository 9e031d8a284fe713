// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): told when the document has been opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
