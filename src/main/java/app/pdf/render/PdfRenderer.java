package app.pdf.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import page.PageItem;

/**
 * Opens one PDF off the main thread and draws its pages as thumbnails for the page lists. All
 * work runs in order on one background thread, so displays asked for before the file is open
 * wait for it. Callback methods are called on that thread.
 */
public class PdfRenderer {

    public interface Callback {

        void onPdfLoaded(PdfFile pdfFile);

        void onPageRendered(PageItem item, Bitmap bitmap);

        void onPasswordRequired();

        void onLoadFailed();

        /** A page drawn at screen width after requestPreload. */
        default void onPagePreloaded(PageItem item, Bitmap bitmap) {
        }
    }

    private final Context context;
    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PdfRenderer");
        thread.setDaemon(true);
        return thread;
    });
    private final LruCache<Integer, Bitmap> thumbnails = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(Integer key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private PdfFile pdfFile;
    private int thumbnailWidth;

    public PdfRenderer(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Opens the file with the password (null or empty for none); thumbnails are thumbnailWidth
     * pixels wide. A wrong or missing password ends in onPasswordRequired, any other failure in
     * onLoadFailed.
     */
    public void open(String filePath, String password, int thumbnailWidth) {
        this.thumbnailWidth = Math.max(1, thumbnailWidth);
        executor.execute(() -> {
            try {
                pdfiumCore = new PdfiumCore(context);
                pdfDocument = new FileSource(new File(filePath)).createDocument(context, pdfiumCore, password);
                pdfFile = new PdfFile(pdfiumCore, pdfDocument, FitPolicy.WIDTH, new Size(this.thumbnailWidth, this.thumbnailWidth),
                        null, true, 0, false, false);
            } catch (PdfPasswordException e) {
                callback.onPasswordRequired();
                return;
            } catch (Throwable t) {
                callback.onLoadFailed();
                return;
            }
            callback.onPdfLoaded(pdfFile);
        });
    }

    /**
     * Tags imageView with the item and shows its thumbnail: at once when it was drawn before,
     * else once drawn, if the view still carries the item. onPageRendered follows every drawing.
     */
    public void display(PageItem item, ImageView imageView) {
        imageView.setTag(item);
        Bitmap cached = thumbnails.get(item.pageIndex);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageBitmap(null);
        executor.execute(() -> {
            Bitmap bitmap = thumbnails.get(item.pageIndex);
            if (bitmap == null) {
                bitmap = render(item.pageIndex, thumbnailWidth);
                if (bitmap == null) {
                    return;
                }
                thumbnails.put(item.pageIndex, bitmap);
            }
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (imageView.getTag() == item) {
                    imageView.setImageBitmap(result);
                }
            });
            callback.onPageRendered(item, result);
        });
    }

    /** Draws the page at screen width for a large preview and hands it to onPagePreloaded. */
    public void requestPreload(PageItem item) {
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        executor.execute(() -> {
            Bitmap bitmap = render(item.pageIndex, width);
            if (bitmap != null) {
                callback.onPagePreloaded(item, bitmap);
            }
        });
    }

    /** Closes the file once the work asked for before is done; nothing is drawn after that. */
    public void release() {
        executor.execute(() -> {
            if (pdfFile != null) {
                pdfFile.dispose();
                pdfFile = null;
            }
        });
        executor.shutdown();
    }

    private Bitmap render(int pageIndex, int width) {
        if (pdfFile == null) {
            return null;
        }
        try {
            pdfFile.openPage(pageIndex);
            Size size = pdfiumCore.getPageSize(pdfDocument, pageIndex);
            int height = size.getWidth() > 0 ? Math.max(1, Math.round(width * size.getHeight() / (float) size.getWidth())) : width;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfFile.renderPageBitmap(bitmap, pageIndex, new Rect(0, 0, width, height), true);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
