/*
 * Fills the page list once a PDF has opened. On the UI thread it dismisses a password dialog that
 * is still showing, hides the progress bar, and gives the watermark adapter one entry per page,
 * replacing whatever the adapter held.
 */
package com.peldevio.bisns.pdf.watermark;

import page.PageItem;

import com.github.barteksc.pdfviewer.PdfFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加页面
 */
class PageListPoster implements Runnable {

    private final PdfPageCallback callback;

    private final PdfFile pdfFile;

    public PageListPoster(PdfPageCallback callback, PdfFile pdfFile) {
        this.callback = callback;
        this.pdfFile = pdfFile;
    }

    @Override
    public void run() {
        if (callback.activity.passwordDialog != null
                && callback.activity.passwordDialog.isShowing()) {
            callback.activity.passwordDialog.dismiss();
        }
        callback.activity.hideProgressBar();
        List<PageItem> list = new ArrayList<>();
        int pagesCount = pdfFile.getPagesCount();
        // Entries carry zero-based page indexes.
        for (int i = 0; i < pagesCount; i++) {
            PageItem item = new PageItem(i);
            list.add(item);
        }
        callback.activity.watermarkAdapter.setNewData(list);
    }
}
