/*
 * Runs on the UI thread once the PDF has opened, through the post in RenderCallback.onPdfLoaded.
 * It closes the password dialog and the progress bar, shows the page count, and fills the grid
 * adapter with one PageItem per page.
 */
package com.peldevio.bisns.pdf.split;

import page.PageItem;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.R;

import java.util.ArrayList;
import java.util.List;

class PageListLoader implements Runnable {
    private final RenderCallback callback;
    private final PdfFile file;

    PageListLoader(RenderCallback callback, PdfFile file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        // After confirm, the password dialog is still held in progressDialog, so it is closed here
        // only once the document has actually loaded.
        if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
        }

        callback.activity.hideProgressBar();

        List<PageItem> list = new ArrayList<>();
        int pages = file.getPagesCount();

        callback.activity.binding.heightText.setText(callback.activity.getString(R.string.pages_of, String.valueOf(pages)));

        // Page indexes start at zero: a 3-page file gives PageItems 0, 1 and 2, and these replace
        // whatever the adapter held.
        for (int i = 0; i < pages; i++) {
            list.add(new PageItem(i));
        }
        callback.activity.adapter.setItems(list);
    }
}
