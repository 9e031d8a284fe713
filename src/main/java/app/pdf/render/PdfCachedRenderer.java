/*
 * Draws page thumbnails at a fixed width on one daemon worker thread, with height taken from each
 * page's proportions. display answers from a byte-sized LruCache keyed by path and page, or else
 * queues a render. render opens each file once with its password and keeps the PdfFile and
 * PdfDocument in maps keyed by path. Because only the worker thread touches those maps, they need
 * no locking. Each ImageView is tagged with its item, so a recycled view only receives the bitmap
 * of the last item it was given.
 */
package app.pdf.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import page.PageItem;

/**
 * Draws thumbnails of pages that come from any PDF: each item names its file and password. The
 * files stay open until release and the thumbnails stay cached while this renderer lives. The
 * listener is called on the background thread after each drawing.
 */
public class PdfCachedRenderer {

    public interface OnPageRenderedListener {
        void onPageRendered(PageItem item, Bitmap bitmap);
    }

    private final Context context;
    private final OnPageRenderedListener listener;
    private final int thumbnailWidth;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, renders and the closing step in release run one at a time and in
     * order. The daemon flag keeps the thread from holding the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PdfCachedRenderer");
        thread.setDaemon(true);
        return thread;
    });
    private final PdfiumCore pdfiumCore;
    private final Map<String, PdfFile> files = new HashMap<>();
    private final Map<String, PdfDocument> documents = new HashMap<>();
    /**
     * The budget is one eighth of the maximum heap, counted in bytes. For example, a 256 MB heap
     * gives about 32 MB, which holds roughly 69 thumbnails of 300x400 ARGB_8888 at 480,000 bytes
     * each.
     */
    private final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public PdfCachedRenderer(Context context, OnPageRenderedListener listener, int thumbnailWidth) {
        this.context = context;
        this.listener = listener;
        // The width is clamped to at least 1, so createBitmap and the height calculation never
        // receive zero.
        this.thumbnailWidth = Math.max(1, thumbnailWidth);
        this.pdfiumCore = new PdfiumCore(context);
    }

    public void display(PageItem item, ImageView imageView) {
        // The tag is set before the cache check, so an older pending render for this view can no
        // longer replace its image.
        imageView.setTag(item);
        // A key looks like "/x/a.pdf#3". The password is not part of the key.
        final String key = item.filePath + "#" + item.pageIndex;
        Bitmap cached = thumbnails.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // The old image is cleared so a recycled view does not show a stale page while it waits.
        imageView.setImageBitmap(null);
        executor.execute(() -> {
            // The cache is checked again because an earlier queued task for the same page may have
            // filled it.
            Bitmap bitmap = thumbnails.get(key);
            if (bitmap == null) {
                bitmap = render(item);
                if (bitmap == null) {
                    // When rendering fails, nothing is shown and the listener is not called. A
                    // later display of the item tries again.
                    return;
                }
                thumbnails.put(key, bitmap);
            }
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (imageView.getTag() == item) {
                    imageView.setImageBitmap(result);
                }
            });
            // The listener runs here on the worker thread, possibly before the posted image is
            // set.
            listener.onPageRendered(item, result);
        });
    }

    /** Closes every file opened here once the drawings asked for before are done. */
    public void release() {
        executor.execute(() -> {
            for (PdfFile pdfFile : files.values()) {
                pdfFile.dispose();
            }
            files.clear();
            documents.clear();
        });
        // After shutdown the queued closing task still runs, but later display calls are rejected
        // by the executor.
        executor.shutdown();
    }

    private Bitmap render(PageItem item) {
        try {
            PdfFile pdfFile = files.get(item.filePath);
            if (pdfFile == null) {
                PdfDocument document = new FileSource(new File(item.filePath)).createDocument(context, pdfiumCore,
                        TextUtils.isEmpty(item.password) ? null : item.password);
                pdfFile = new PdfFile(pdfiumCore, document, FitPolicy.WIDTH, new Size(thumbnailWidth, thumbnailWidth),
                        null, true, 0, false, false);
                files.put(item.filePath, pdfFile);
                documents.put(item.filePath, document);
            }
            pdfFile.openPage(item.pageIndex);
            // The height is taken from the page size held by the open document.
            Size size = pdfiumCore.getPageSize(documents.get(item.filePath), item.pageIndex);
            // For example, a width of 200 and a 612x792 page give 200*792/612 ≈ 258.8, which
            // rounds to 259. A page of zero width gets a square thumbnail.
            int height = size.getWidth() > 0 ? Math.max(1, Math.round(thumbnailWidth * size.getHeight() / (float) size.getWidth())) : thumbnailWidth;
            Bitmap bitmap = Bitmap.createBitmap(thumbnailWidth, height, Bitmap.Config.ARGB_8888);
            pdfFile.renderPageBitmap(bitmap, item.pageIndex, new Rect(0, 0, thumbnailWidth, height), true);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
