/*
 * Wraps a uCrop GestureCropImageView and OverlayView in a FrameLayout to crop and rotate a single
 * image file. The constructor stores the file and calls setupViews. setupViews inflates the
 * layout, styles the overlay and starts loading the file, with an output path from
 * ImgFileUtils.cropFileFor. When loading completes, applyCropScale zooms the image to the crop
 * frame's height. rotateImage marks the crop as edited, and cropImage saves a JPEG only when that
 * flag is set, reporting to a FileResultListener through onFileFailed, onFileShared or
 * onFileReady. Every other method reads binding or cropImageView, so setupViews must have run
 * first.
 */
package image.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.ImageCropBinding;
import app.file2.FileResultListener;
import app.preview.ImgFileUtils;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;

public class ImageEditView extends FrameLayout {

    /**
     * Main-looper handler. applyCropScale queues its work here, so it runs as later main-thread
     * messages rather than inside the load callback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public ImageCropBinding binding;
    /**
     * Source image: loaded into the view, used to derive the crop output file, and handed back in
     * every listener callback.
     */
    public File file;


    /**
     * Inflates with attachToParent true, so calling this again without removing children stacks a
     * second layout; resetViews clears the children first. The transform listener is set before
     * loadImage so that onLoadComplete is not missed.
     */
    public final void setupViews() {
        binding = ImageCropBinding.inflate(LayoutInflater.from(getContext()), this, true);
        cropImageView = binding.cropView.getCropImageView();
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(true);
        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onRotate(float rotateAngle) {

            }

            // Only load completion is acted on; the rotate, scale and failure callbacks have empty
            // bodies.
            @Override
            public void onLoadComplete() {
                applyCropScale();
            }

            @Override
            public void onLoadFailure(Exception e) {

            }
            @Override
            public void onScale(float currentScale) {

            }
        });
        overlayView = binding.cropView.getOverlayView();
        overlayView.setFreestyleCropMode(2);
        overlayView.setDimmedColor(getResources().getColor(R.color.colorAccent2));
        overlayView.setCropGridColor(getResources().getColor(R.color.colorPrimary));
        overlayView.setCropFrameColor(getResources().getColor(R.color.cropColor));
        // The grid and frame strokes are both 2 dp, converted to pixels through the application
        // context.
        overlayView.setCropGridStrokeWidth(DensityUtils.dpToPx(
                AppContext.getContext(), 2.0F));
        overlayView.setCropFrameStrokeWidth(DensityUtils.dpToPx(
                AppContext.getContext(), 2.0F));
        // Loading starts last, after the listener and the overlay are configured.
        loadImage();
    }
    /**
     * Scales the image so its drawable height matches the crop rectangle's height, with scale =
     * crop height / drawable bounds height. For a 900 px tall crop rect and a 600 px drawable,
     * scale is 1.5 and zoomInImage(1.5) is called.
     */
    public void applyCropScale() {
        mainHandler.post(() -> {
            RectF cropViewRect = overlayView.getCropViewRect();
            int initHeight = cropImageView.getDrawable().getBounds().height();
            float currentHeight = cropViewRect.height();
            float scale = currentHeight / initHeight;
            cropImageView.zoomInImage(scale);
            // Posted as a separate message, so wrapping to the crop bounds happens after the zoom
            // has been applied.
            mainHandler.post(() -> cropImageView.setImageToWrapCropBounds());
        });
    }


    /**
     * Without edits no file is written and onFileFailed is reported at once. The listener may be
     * null, and each call to it is guarded.
     */
    public void cropImage(FileResultListener listener) {
        if (!binding.cropView.isCropEdited()) {
            if (listener != null)
                listener.onFileFailed(file);
            return;
        }
        // Saves at JPEG quality 100 to the output Uri given in setImageData.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            // On success, the original file and the saved result Uri go to onFileShared.
            @Override
            public void onBitmapCropped(@NonNull Uri bitmapUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                LogUtils.logInfo("ImgEditView", "onBitmapCropped -> resultUri: " + bitmapUri.toString() +
                        "\n offsetX,offsetY: " + offsetX + ", " + offsetY +
                        "\n imageWidth,imageHeight: " + imageWidth + ", " + imageHeight);
                if (listener != null)
                    listener.onFileShared(file, bitmapUri);
            }

            // On failure, the error is logged and onFileReady receives the original file, with no
            // result Uri.
            @Override
            public void onCropFailure(@NonNull Throwable e) {
                LogUtils.logDebug("ImgEditView", "onCropFailure -> " + e.toString());
                if (listener != null)
                    listener.onFileReady(file);
            }

        });
    }

    /**
     * file must be assigned before setupViews, because setupViews ends in loadImage, which reads
     * it.
     */
    public ImageEditView(Context context, File file) {
        super(context);
        this.file = file;
        setupViews();
    }

    public File getFile() {
        return file;
    }

    /**
     * This is the same flag that cropImage checks before saving; rotateImage sets it.
     */
    public boolean hasEdits() {
        return binding.cropView.isCropEdited();
    }

    public void loadImage() {
        setImageData(Uri.fromFile(file));
    }

    /**
     * Drops all child views and rebuilds them, so binding, cropImageView and overlayView become
     * new instances. The image is reloaded from file and zoomed again as at startup.
     */
    public void resetViews() {
        this.removeAllViews();
        setupViews();
    }

    /**
     * rotateAngle is in degrees and adds to the current rotation. The image is then re-fitted to
     * cover the crop frame, and the crop is flagged as edited so cropImage will proceed.
     */
    public void rotateImage(int rotateAngle) {
        cropImageView.postRotate(rotateAngle);
        cropImageView.setImageToWrapCropBounds();
        binding.cropView.setCropEdited(true);
    }


    /**
     * A null Uri is ignored. The output Uri always comes from file, whatever imageUri is.
     * Exceptions from setImageUri are printed and swallowed, so nothing is reported to callers.
     */
    public void setImageData(Uri imageUri) {
        if (imageUri != null) {
            Uri outputUri = Uri.fromFile(ImgFileUtils.cropFileFor(file));
            try {
                binding.cropView.getCropImageView()
                        .setImageUri(imageUri, outputUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
