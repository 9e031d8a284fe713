// Stand-in for AndroidX Print (androidx.print:print): PrintHelper prints a bitmap as a one-page document through the system PrintManager.
package androidx.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.FileOutputStream;
import java.io.IOException;

public final class PrintHelper {
    public static final int SCALE_MODE_FIT = 1;
    public static final int SCALE_MODE_FILL = 2;

    private final Context mContext;
    private int mScaleMode = SCALE_MODE_FILL;

    public PrintHelper(Context context) {
        mContext = context;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void printBitmap(final String jobName, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.MediaSize mediaSize = bitmap.getWidth() > bitmap.getHeight()
                ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
        printManager.print(jobName, new PrintDocumentAdapter() {
            private PrintAttributes mAttributes;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                    CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                // The cancellation signal is never checked here, while AndroidX's bitmap adapter
                // reports onLayoutCancelled when the signal is already cancelled.
                mAttributes = newAttributes;
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build();
                callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
            }

            @Override
            public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                    CancellationSignal cancellationSignal, WriteResultCallback callback) {
                PrintAttributes.MediaSize size = mAttributes != null && mAttributes.getMediaSize() != null
                        ? mAttributes.getMediaSize() : PrintAttributes.MediaSize.ISO_A4;
                // Mils to PostScript points (1/72 inch).
                int width = size.getWidthMils() * 72 / 1000;
                int height = size.getHeightMils() * 72 / 1000;
                PdfDocument document = new PdfDocument();
                try {
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, 1).create());
                    // The bitmap is scaled against the whole page, while AndroidX draws into the
                    // page's content rectangle, which leaves out the printer's minimum margins.
                    drawScaled(page.getCanvas(), bitmap, width, height);
                    document.finishPage(page);
                    try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        document.writeTo(out);
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    document.close();
                }
            }
        }, attributes);
    }

    private void drawScaled(Canvas canvas, Bitmap bitmap, int width, int height) {
        float sx = width / (float) bitmap.getWidth();
        float sy = height / (float) bitmap.getHeight();
        float scale = mScaleMode == SCALE_MODE_FIT ? Math.min(sx, sy) : Math.max(sx, sy);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        RectF content = new RectF(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        matrix.postTranslate((width - content.width()) / 2f, (height - content.height()) / 2f);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
