// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): told about a long press on the pages.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnLongPressListener {

    void onLongPress(MotionEvent e);
}
