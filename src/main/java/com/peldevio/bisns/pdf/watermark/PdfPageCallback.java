/*
 * Bridges PdfRenderer events to PdfAddWatermarkActivity, moving each one onto the UI thread before
 * touching views or the adapter. A finished load fills the page list through PageListPoster, and
 * each rendered page refreshes its own row. Password or load problems hide the progress bar and
 * show a toast, and a load failure also closes the screen.
 */
package com.peldevio.bisns.pdf.watermark;

import android.graphics.Bitmap;

import page.PageItem;

import app.pdf.render.PdfRenderer;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.R;
import com.peldevio.common.utils.ToastUtils;

import thumbnail.ImageItem;

class PdfPageCallback implements PdfRenderer.Callback {


    /**
     * Package-private so that PageListPoster can reach the activity through this callback.
     */
    final PdfAddWatermarkActivity activity;

    public PdfPageCallback(PdfAddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPdfLoaded(PdfFile pdfFile) {
        activity.binding.fastScrollRecyclerView.post(new PageListPoster(this, pdfFile));
    }

    @Override
    public void onPageRendered(final PageItem info, final Bitmap bitmap) {
        activity.binding.fastScrollRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                final ImageItem item = new ImageItem();
                item.info = info;
                item.bitmap = bitmap;
                // The row is found by looking up the page in the adapter's data, then updated with
                // a payload that carries the bitmap, which allows a partial bind instead of a full
                // one.
                int idx = activity.watermarkAdapter.getData().indexOf(info);
                activity.watermarkAdapter.notifyItemChanged(idx, item);
            }
        });
    }

    @Override
    public void onPasswordRequired() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideProgressBar();
                ToastUtils.showShortResource(R.string.password_required);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.passwordDialog != null
                        && activity.passwordDialog.isShowing()) {
                    activity.passwordDialog.dismiss();
                }
                activity.hideProgressBar();
                ToastUtils.showShortResource(R.string.password_error);
                activity.finish();
            }
        });
    }
}
