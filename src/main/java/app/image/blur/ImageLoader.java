package app.image.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a blurred picture of an image or video file into an ImageView, off the main thread. The
 * blur comes from shrinking the picture to a few dozen pixels and scaling it back up with
 * filtering. The ImageView is tagged with the path, so a recycled view only gets the picture of
 * the file it was last asked to show.
 */
public final class ImageLoader {

    private static final int SMALL_SIDE = 24;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ImageLoader() {
    }

    public static void loadBlurred(Context context, final String path, final ImageView imageView) {
        if (path == null || imageView == null) {
            return;
        }
        imageView.setTag(path);
        EXECUTOR.execute(() -> {
            Bitmap source = decode(path);
            if (source == null) {
                return;
            }
            final Bitmap blurred = blur(source);
            imageView.post(() -> {
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(blurred);
                }
            });
        });
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / (SMALL_SIDE * 4));
            return BitmapFactory.decodeFile(path, options);
        }
        // Not an image: take a frame of the video.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    static Bitmap blur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = SMALL_SIDE / (float) Math.max(1, Math.min(width, height));
        if (scale >= 1f) {
            return source;
        }
        int smallW = Math.max(1, Math.round(width * scale));
        int smallH = Math.max(1, Math.round(height * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, smallW, smallH, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, smallW * 8, smallH * 8, true);
        if (small != blurred && small != source) {
            small.recycle();
        }
        return blurred;
    }
}
