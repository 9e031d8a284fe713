// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): shows a PDF as a vertical, scrolling column
// of pages drawn by PdfiumCore (PDFBox), with page-change, load, error, long-press and tap callbacks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();
    /** Pages kept drawn before and after the current one. */
    private static final int OFFSCREEN_PAGES = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
    private final PdfiumCore pdfiumCore;
    private final ScrollView scrollView;
    private final LinearLayout pageColumn;
    private final List<ImageView> pageViews = new ArrayList<>();
    private final GestureDetector gestureDetector;

    private PdfFile pdfFile;
    private Configurator configurator;
    private int currentPage;
    private int loadGeneration;
    private boolean bestQuality;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pdfiumCore = new PdfiumCore(context);
        setBackgroundColor(Color.LTGRAY);
        scrollView = new ScrollView(context);
        pageColumn = new LinearLayout(context);
        pageColumn.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pageColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrolled());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ScrollHandle handle = configurator == null ? null : configurator.scrollHandle;
                if (handle != null) {
                    if (handle.shown()) {
                        handle.hide();
                    } else {
                        handle.show();
                    }
                }
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (configurator != null && configurator.onLongPressListener != null) {
                    configurator.onLongPressListener.onLongPress(e);
                }
            }
        });
    }

    public PDFView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    /** Zero-based. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.getPagesCount();
    }

    /** Draws pages at full view resolution instead of half. */
    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (pdfFile == null || pageViews.isEmpty()) {
            return;
        }
        final int target = Math.max(0, Math.min(page, pageViews.size() - 1));
        scrollView.post(() -> {
            int y = pageViews.get(target).getTop();
            if (withAnimation) {
                scrollView.smoothScrollTo(0, y);
            } else {
                scrollView.scrollTo(0, y);
            }
            setCurrentPage(target);
        });
        setCurrentPage(target);
    }

    public void recycle() {
        loadGeneration++;
        for (ImageView view : pageViews) {
            view.setImageBitmap(null);
        }
        pageViews.clear();
        pageColumn.removeAllViews();
        // The library calls destroyLayout only if setupLayout ran, and then drops the handle and
        // callbacks; this stub keeps the configurator, so recycling after a failed load, or twice,
        // calls destroyLayout again.
        if (configurator != null && configurator.scrollHandle != null) {
            configurator.scrollHandle.destroyLayout();
        }
        final PdfFile old = pdfFile;
        pdfFile = null;
        if (old != null) {
            renderExecutor.execute(old::dispose);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * The library waits until the view has a size before loading and holds the configurator
     * meanwhile; this stub loads at once, so before layout PdfFile gets a zero view size.
     */
    private void load(Configurator config) {
        recycle();
        this.configurator = config;
        final int generation = loadGeneration;
        renderExecutor.execute(() -> {
            try {
                PdfDocument document = config.documentSource.createDocument(getContext(), pdfiumCore, config.password);
                // Vertical layout and no auto-spacing are fixed here, and spacing goes in as dp;
                // the library passes its swipe and auto-spacing options and spacing in pixels.
                PdfFile file = new PdfFile(pdfiumCore, document, config.pageFitPolicy, new Size(getWidth(), getHeight()),
                        config.pageNumbers, true, config.spacing, false, config.fitEachPage);
                List<Size> sizes = new ArrayList<>();
                for (int i = 0; i < file.getPagesCount(); i++) {
                    sizes.add(file.getOriginalPageSize(i));
                }
                mainHandler.post(() -> {
                    if (generation != loadGeneration) {
                        file.dispose();
                        return;
                    }
                    loadComplete(file, sizes);
                });
            } catch (Throwable t) {
                mainHandler.post(() -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (config.onErrorListener != null) {
                        config.onErrorListener.onError(t);
                    } else {
                        Log.e(TAG, "load pdf error", t);
                    }
                });
            }
        });
    }

    private void loadComplete(PdfFile file, List<Size> sizes) {
        pdfFile = file;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int spacingPx = Math.round(configurator.spacing * getResources().getDisplayMetrics().density);
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            ImageView view = new ImageView(getContext());
            view.setBackgroundColor(Color.WHITE);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            int height = size.getWidth() > 0 ? Math.round(width * size.getHeight() / (float) size.getWidth()) : width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.bottomMargin = i < sizes.size() - 1 ? spacingPx : 0;
            pageColumn.addView(view, params);
            pageViews.add(view);
        }
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setupLayout(this);
        }
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(file.getPagesCount());
        }
        currentPage = -1;
        jumpTo(configurator.defaultPage);
    }

    private void onScrolled() {
        if (pageViews.isEmpty()) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        int middle = scrollY + scrollView.getHeight() / 2;
        int page = pageViews.size() - 1;
        for (int i = 0; i < pageViews.size(); i++) {
            if (pageViews.get(i).getBottom() > middle) {
                page = i;
                break;
            }
        }
        if (configurator != null && configurator.scrollHandle != null) {
            int range = pageColumn.getHeight() - scrollView.getHeight();
            configurator.scrollHandle.setScroll(range > 0 ? scrollY / (float) range : 0f);
        }
        setCurrentPage(page);
    }

    private void setCurrentPage(int page) {
        if (page == currentPage || pdfFile == null) {
            return;
        }
        currentPage = page;
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setPageNum(page + 1);
        }
        if (configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(page, pdfFile.getPagesCount());
        }
        drawPagesAround(page);
    }

    /** Draws the pages near the current one and drops the bitmaps of the others. */
    private void drawPagesAround(int page) {
        final PdfFile file = pdfFile;
        final int generation = loadGeneration;
        int viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < pageViews.size(); i++) {
            final ImageView view = pageViews.get(i);
            if (Math.abs(i - page) > OFFSCREEN_PAGES) {
                if (view.getTag() != null) {
                    view.setTag(null);
                    view.setImageBitmap(null);
                }
                continue;
            }
            if (view.getTag() != null) {
                continue;
            }
            final int index = i;
            view.setTag(index);
            // In the library best quality picks ARGB_8888 over RGB_565; here it picks full over
            // half view width, and bitmaps are always ARGB_8888.
            final int width = bestQuality ? viewWidth : Math.max(1, viewWidth / 2);
            final boolean annotations = configurator.annotationRendering;
            final OnPageErrorListener errorListener = configurator.onPageErrorListener;
            renderExecutor.execute(() -> {
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    file.openPage(index);
                    Size size = file.getOriginalPageSize(index);
                    int height = size.getWidth() > 0 ? Math.max(1, Math.round(width * size.getHeight() / (float) size.getWidth())) : width;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    file.renderPageBitmap(bitmap, index, new Rect(0, 0, width, height), annotations);
                    mainHandler.post(() -> {
                        if (generation == loadGeneration && Integer.valueOf(index).equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Throwable t) {
                    mainHandler.post(() -> {
                        if (errorListener != null) {
                            errorListener.onPageError(index, t);
                        } else {
                            Log.e(TAG, "Cannot open page " + index, t);
                        }
                    });
                }
            });
        }
    }

    public class Configurator {

        private final DocumentSource documentSource;
        /**
         * No setter fills this in the stub, so it stays null and every page is shown; the
         * library's pages(...) picks and orders pages.
         */
        private int[] pageNumbers;
        /**
         * Stored but never read: this stub has no zoom, so a double tap does nothing, while the
         * library zooms on double tap when this is on.
         */
        private boolean enableDoubletap = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;
        private OnLongPressListener onLongPressListener;
        private int defaultPage;
        private boolean annotationRendering;
        private String password;
        private ScrollHandle scrollHandle;
        private int spacing;
        /**
         * Fixed at WIDTH, with no pageFitPolicy(...) setter as the library has; the column sizes
         * every page to the view width from its original size, so fitEachPage changes nothing on
         * screen.
         */
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean fitEachPage;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLongPress(OnLongPressListener onLongPressListener) {
            this.onLongPressListener = onLongPressListener;
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
