// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): how pages are fitted to the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
