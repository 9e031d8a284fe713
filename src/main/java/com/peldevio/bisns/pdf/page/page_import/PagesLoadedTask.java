/*
 * Runs on the UI thread once the PDF is open. It closes the password dialog if it is showing,
 * hides the progress bar and shows the page count. It then fills the adapter with one PageItem for
 * each page index from 0 to count - 1, and each item carries the activity's file path and password
 * so that the renderer can open the file again for that page.
 */
package com.peldevio.bisns.pdf.page.page_import;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.R;

import page.PageItem;

import java.util.ArrayList;
import java.util.List;

public class PagesLoadedTask implements Runnable {

    public final ImportCallback callback;
    public final PdfFile file;

    public PagesLoadedTask(ImportCallback callback, PdfFile file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        if (callback.activity.confirmDialog != null && callback.activity.confirmDialog.isShowing()) {
            callback.activity.confirmDialog.dismiss();
        }

        callback.activity.hideProgress();
        List<PageItem> items = new ArrayList<>();
        int pageCount = file.getPagesCount();
        callback.activity.binding.timeText.setText(callback.activity.getString(R.string.bad_photo_all_file, String.valueOf(pageCount)));
        for (int i = 0; i < pageCount; i++) {
            PageItem item = new PageItem(i);
            item.filePath = callback.activity.filePath;
            item.password = callback.activity.password;
            items.add(item);
        }
        callback.activity.adapter.setItems(items);
    }
}
