// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): decodes a file, path, URI or resource with BitmapFactory, sampled to the target size, applies the transformation and hands the image to an ImageView or a listener.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private RequestListener<TranscodeType> requestListener;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        this.model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> load(File file) {
        this.model = file;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    /** Loads now, on the calling (main) thread, and shows the result in the view. */
    public Target<TranscodeType> into(ImageView view) {
        int[] size = targetSize(view);
        // An empty target: the view is not tagged, so a later into() on the same view does not
        // clear this request as Glide does.
        Target<TranscodeType> target = new Target<TranscodeType>() { };
        Bitmap bitmap;
        try {
            bitmap = decode(size[0], size[1]);
        } catch (IOException | RuntimeException e) {
            notifyFailed(new GlideException("Failed to load " + model, e), target);
            return target;
        }
        TranscodeType resource = transcode(bitmap);
        // Always reports LOCAL and a first resource, since nothing is cached here; Glide reports
        // memory or disk cache sources on a hit.
        if (requestListener != null
                && requestListener.onResourceReady(resource, model, target, DataSource.LOCAL, true)) {
            return target;
        }
        view.setImageBitmap(bitmap);
        return target;
    }

    /** Loads at the original size on the main looper and reports to the listener. */
    public FutureTarget<TranscodeType> submit() {
        ResultTarget target = new ResultTarget();
        // Decodes on the main looper, where Glide uses background threads, so the future completes
        // only once the main thread runs this.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Bitmap bitmap = decode(overrideWidth, overrideHeight);
                TranscodeType resource = transcode(bitmap);
                if (requestListener != null) {
                    requestListener.onResourceReady(resource, model, target, DataSource.LOCAL, true);
                }
                target.complete(resource, null);
            } catch (IOException | RuntimeException e) {
                GlideException failure = new GlideException("Failed to load " + model, e);
                notifyFailed(failure, target);
                target.complete(null, failure);
            }
        });
        return target;
    }

    private void notifyFailed(GlideException e, Target<TranscodeType> target) {
        if (requestListener != null) {
            requestListener.onLoadFailed(e, model, target, true);
        }
    }

    @SuppressWarnings("unchecked")
    private TranscodeType transcode(Bitmap bitmap) {
        if (transcodeClass == Bitmap.class) {
            return (TranscodeType) bitmap;
        }
        return (TranscodeType) new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The override size, else the view's laid-out or declared size, else the screen. */
    private int[] targetSize(ImageView view) {
        if (overrideWidth != -1 && overrideHeight != -1) {
            return new int[]{overrideWidth, overrideHeight};
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width <= 0 && lp != null && lp.width > 0) width = lp.width;
        if (height <= 0 && lp != null && lp.height > 0) height = lp.height;
        if (width <= 0) width = metrics.widthPixels;
        if (height <= 0) height = metrics.heightPixels;
        return new int[]{width, height};
    }

    private Bitmap decode(int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null && model instanceof Integer) {
            Drawable drawable = context.getResources().getDrawable((Integer) model, context.getTheme());
            bitmap = drawableToBitmap(drawable);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        if (transformation instanceof BitmapTransformation && width > 0 && height > 0) {
            bitmap = ((BitmapTransformation) transformation).apply(bitmap, width, height);
        }
        return bitmap;
    }

    /** Largest power of two that keeps the image at least as large as the target. */
    private static int sampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        if (width <= 0 || height <= 0 || sourceWidth <= 0 || sourceHeight <= 0) {
            return 1;
        }
        int sample = 1;
        while (sourceWidth / (sample * 2) >= width && sourceHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private InputStream open() throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        if (model instanceof Integer) {
            try {
                return context.getResources().openRawResource((Integer) model);
            } catch (Resources.NotFoundException e) {
                throw new IOException(e);
            }
        }
        if (model instanceof String) {
            String string = (String) model;
            Uri uri = Uri.parse(string);
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                return new FileInputStream(scheme == null ? string : uri.getPath());
            }
            // Other schemes go to ContentResolver, which handles content and android.resource
            // URIs; an http or https address fails here, while Glide downloads it.
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No stream for " + string);
            }
            return in;
        }
        throw new IOException("Unsupported model " + model);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    private class ResultTarget implements FutureTarget<TranscodeType> {
        private final CountDownLatch done = new CountDownLatch(1);
        private TranscodeType result;
        private Exception failure;

        void complete(TranscodeType result, Exception failure) {
            this.result = result;
            this.failure = failure;
            done.countDown();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public TranscodeType get() throws InterruptedException, ExecutionException {
            done.await();
            if (failure != null) throw new ExecutionException(failure);
            return result;
        }

        @Override
        public TranscodeType get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            if (!done.await(timeout, unit)) throw new TimeoutException();
            if (failure != null) throw new ExecutionException(failure);
            return result;
        }
    }
}
