/*
 * Receives PdfRenderer events and applies them to the import activity on the UI thread. A loaded
 * file is handed to PagesLoadedTask, which is posted to the list view. Each rendered bitmap is
 * wrapped in an ImageItem and sent as the change payload for the matching adapter row. Failures
 * hide the progress bar and show a toast, and a load failure also closes the screen.
 */
package com.peldevio.bisns.pdf.page.page_import;

import android.graphics.Bitmap;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.R;
import com.peldevio.common.utils.ToastUtils;

import page.PageItem;

import app.pdf.render.PdfRenderer;
import thumbnail.ImageItem;

public class ImportCallback implements PdfRenderer.Callback {

    public final PdfPageImportActivity activity;

    public ImportCallback(PdfPageImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPdfLoaded(PdfFile pdfFile) {
        activity.binding.recyclerView.post(new PagesLoadedTask(this, pdfFile));
    }

    @Override
    public void onPageRendered(PageItem page, Bitmap bitmap) {
        // Posting to the RecyclerView moves the update onto the main thread, because the adapter
        // may only be touched there.
        activity.binding.recyclerView.post(() -> {
            ImageItem item = new ImageItem();
            item.info = page;
            item.bitmap = bitmap;

            // The row is found by searching the adapter list for the same PageItem that the
            // renderer was asked to draw.
            int position = activity.adapter.getItems().indexOf(page);
            activity.adapter.notifyItemChanged(position, item);
        });
    }

    @Override
    public void onLoadFailed() {
        activity.runOnUiThread(() -> {
            if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                activity.confirmDialog.dismiss();
            }

            activity.hideProgress();
            ToastUtils.showShortResource(R.string.bad_pdf_file);
            activity.finish();
        });
    }

    @Override
    public void onPasswordRequired() {
        // Unlike a load failure, the screen and any password dialog stay open, so the user can
        // enter the password again.
        activity.runOnUiThread(() -> {
            activity.hideProgress();
            ToastUtils.showShortResource(R.string.password_error);
        });
    }

}
