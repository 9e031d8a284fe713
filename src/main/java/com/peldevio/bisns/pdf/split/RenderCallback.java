/*
 * Receives the renderer's events for PdfSplitActivity and moves each one onto the UI thread, by
 * posting to the grid or by runOnUiThread, before it touches views or the adapter. A load hands
 * the PdfFile to PageListLoader, each rendered page is pushed to its grid row, and a failure
 * closes the screen.
 */
package com.peldevio.bisns.pdf.split;

import android.graphics.Bitmap;

import page.PageItem;

import app.pdf.render.PdfRenderer;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.R;
import com.peldevio.common.utils.ToastUtils;

import thumbnail.ImageItem;

class RenderCallback implements PdfRenderer.Callback {
    /**
     * Package-visible so that PageListLoader can reach the activity's views and adapter.
     */
    final PdfSplitActivity activity;

    RenderCallback(PdfSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRendered(final PageItem item, final Bitmap bitmap) {
        activity.binding.fastScrollRecycler.post(() -> {
            ImageItem imageItem = new ImageItem();
            imageItem.info = item;
            imageItem.bitmap = bitmap;
            // indexOf finds the row by equals on the adapter's list. The ImageItem carrying the
            // bitmap is passed as the change payload.
            int index = activity.adapter.getItems().indexOf(item);
            activity.adapter.notifyItemChanged(index, imageItem);
        });
    }

    @Override
    public void onPasswordRequired() {
        activity.runOnUiThread(() -> {
            activity.hideProgressBar();
            ToastUtils.showShortResource(R.string.password_error);
        });
    }

    @Override
    public void onPdfLoaded(PdfFile file) {
        activity.binding.fastScrollRecycler.post(new PageListLoader(this, file));
    }

    @Override
    public void onLoadFailed() {
        activity.runOnUiThread(() -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            activity.hideProgressBar();
            ToastUtils.showShortResource(R.string.open_file_failed_because_of_invalid_file);

            // Finishing ends the screen, so a file that cannot be opened gets no second try.
            activity.finish();
        });
    }
}
