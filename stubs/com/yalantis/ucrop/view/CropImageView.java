// Stand-in for uCrop (com.github.yalantis:ucrop): CropImageView keeps the image covering its crop rectangle and crops it to a file in the background.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Unlike uCrop's CropImageView, this stub has no setters for the target aspect ratio, the maximum
 * result size, the scale multiplier or the animation duration. So the ratio comes only from
 * setCropRect or from the drawable, and the multiplier stays at its default.
 */
public class CropImageView extends TransformImageView {
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    private final RectF mCropRect = new RectF();
    private final Matrix mTempMatrix = new Matrix();
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private float mMaxScale, mMinScale;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Crops the shown part of the image on a worker thread, writes it to the output Uri and reports back on the main thread. */
    public void cropAndSaveImage(final Bitmap.CompressFormat compressFormat, final int compressQuality,
            final BitmapCropCallback cropCallback) {
        // uCrop crops in a background task from the image file, and can also limit the result size
        // and copy EXIF data. This stub instead redraws the bitmap shown in the view through the
        // current matrix and writes that, with neither step. The offsets and size it reports are
        // crop-rectangle distances divided by the current scale.
        setImageToWrapCropBounds(false);
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap source = getViewBitmap();
        final Uri outputUri = getImageOutputUri();
        if (source == null || outputUri == null) {
            cropCallback.onCropFailure(new NullPointerException(source == null ? "ViewBitmap is null" : "Output Uri is null"));
            return;
        }
        final float scale = getCurrentScale();
        final RectF cropRect = new RectF(mCropRect);
        final Matrix imageMatrix = new Matrix(mCurrentImageMatrix);
        final RectF imageRect = trapToRect(mCurrentImageCorners);
        new Thread(() -> {
            try {
                int width = Math.max(1, Math.round(cropRect.width() / scale));
                int height = Math.max(1, Math.round(cropRect.height() / scale));
                int offsetX = Math.round((cropRect.left - imageRect.left) / scale);
                int offsetY = Math.round((cropRect.top - imageRect.top) / scale);
                Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Matrix m = new Matrix(imageMatrix);
                m.postTranslate(-cropRect.left, -cropRect.top);
                m.postScale(1f / scale, 1f / scale);
                new Canvas(out).drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream os = outputUri.getScheme() == null || "file".equals(outputUri.getScheme())
                        ? new FileOutputStream(outputUri.getPath())
                        : getContext().getContentResolver().openOutputStream(outputUri)) {
                    out.compress(compressFormat, compressQuality, os);
                }
                out.recycle();
                main.post(() -> cropCallback.onBitmapCropped(outputUri, offsetX, offsetY, width, height));
            } catch (Throwable t) {
                main.post(() -> cropCallback.onCropFailure(t));
            }
        }, "ucrop-crop").start();
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setCropRect(RectF cropRect) {
        mTargetAspectRatio = cropRect.width() / cropRect.height();
        mCropRect.set(cropRect.left - getPaddingLeft(), cropRect.top - getPaddingTop(),
                cropRect.right - getPaddingRight(), cropRect.bottom - getPaddingBottom());
        calculateImageScaleBounds();
        setImageToWrapCropBounds();
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        mCropBoundsChangeListener = cropBoundsChangeListener;
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale > 1 && getCurrentScale() * deltaScale <= getMaxScale()) {
            super.postScale(deltaScale, px, py);
        } else if (deltaScale < 1 && getCurrentScale() * deltaScale >= getMinScale()) {
            super.postScale(deltaScale, px, py);
        }
    }

    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomInImage(float scale) {
        zoomInImage(scale, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    /** Moves (and if needed enlarges) the image so it covers the whole crop rectangle; applied at once. */
    public void setImageToWrapCropBounds(boolean animate) {
        // The animate argument is ignored here. In uCrop a true value moves and scales the image
        // through an animation instead of in one step.
        if (!mBitmapLaidOut || isImageWrapCropBounds(mCurrentImageCorners)) {
            return;
        }
        float currentX = mCurrentImageCenter[0];
        float currentY = mCurrentImageCenter[1];
        float currentScale = getCurrentScale();
        float deltaX = mCropRect.centerX() - currentX;
        float deltaY = mCropRect.centerY() - currentY;
        float deltaScale = 0;

        mTempMatrix.reset();
        mTempMatrix.setTranslate(deltaX, deltaY);
        final float[] tempCurrentImageCorners = Arrays.copyOf(mCurrentImageCorners, mCurrentImageCorners.length);
        mTempMatrix.mapPoints(tempCurrentImageCorners);
        boolean willImageWrapCropBoundsAfterTranslate = isImageWrapCropBounds(tempCurrentImageCorners);
        if (willImageWrapCropBoundsAfterTranslate) {
            final float[] imageIndents = calculateImageIndents();
            deltaX = -(imageIndents[0] + imageIndents[2]);
            deltaY = -(imageIndents[1] + imageIndents[3]);
        } else {
            RectF tempCropRect = new RectF(mCropRect);
            mTempMatrix.reset();
            mTempMatrix.setRotate(getCurrentAngle());
            mTempMatrix.mapRect(tempCropRect);
            final float[] currentImageSides = getRectSidesFromCorners(mCurrentImageCorners);
            deltaScale = Math.max(tempCropRect.width() / currentImageSides[0],
                    tempCropRect.height() / currentImageSides[1]);
            deltaScale = deltaScale * currentScale - currentScale;
        }
        postTranslate(deltaX, deltaY);
        if (!willImageWrapCropBoundsAfterTranslate) {
            zoomInImage(currentScale + deltaScale, mCropRect.centerX(), mCropRect.centerY());
        }
    }

    private float[] calculateImageIndents() {
        mTempMatrix.reset();
        mTempMatrix.setRotate(-getCurrentAngle());
        float[] unrotatedImageCorners = Arrays.copyOf(mCurrentImageCorners, mCurrentImageCorners.length);
        float[] unrotatedCropBoundsCorners = getCornersFromRect(mCropRect);
        mTempMatrix.mapPoints(unrotatedImageCorners);
        mTempMatrix.mapPoints(unrotatedCropBoundsCorners);
        RectF unrotatedImageRect = trapToRect(unrotatedImageCorners);
        RectF unrotatedCropRect = trapToRect(unrotatedCropBoundsCorners);
        float deltaLeft = unrotatedImageRect.left - unrotatedCropRect.left;
        float deltaTop = unrotatedImageRect.top - unrotatedCropRect.top;
        float deltaRight = unrotatedImageRect.right - unrotatedCropRect.right;
        float deltaBottom = unrotatedImageRect.bottom - unrotatedCropRect.bottom;
        float[] indents = new float[4];
        indents[0] = (deltaLeft > 0) ? deltaLeft : 0;
        indents[1] = (deltaTop > 0) ? deltaTop : 0;
        indents[2] = (deltaRight < 0) ? deltaRight : 0;
        indents[3] = (deltaBottom < 0) ? deltaBottom : 0;
        mTempMatrix.reset();
        mTempMatrix.setRotate(getCurrentAngle());
        mTempMatrix.mapPoints(indents);
        return indents;
    }

    protected boolean isImageWrapCropBounds(float[] imageCorners) {
        mTempMatrix.reset();
        mTempMatrix.setRotate(-getCurrentAngle());
        float[] unrotatedImageCorners = Arrays.copyOf(imageCorners, imageCorners.length);
        mTempMatrix.mapPoints(unrotatedImageCorners);
        float[] unrotatedCropBoundsCorners = getCornersFromRect(mCropRect);
        mTempMatrix.mapPoints(unrotatedCropBoundsCorners);
        RectF image = trapToRect(unrotatedImageCorners);
        RectF crop = trapToRect(unrotatedCropBoundsCorners);
        // uCrop accepts only exact containment of the crop rectangle, while this stub also lets
        // the image fall short by up to half a pixel on each side.
        final float eps = 0.5f;
        return image.left <= crop.left + eps && image.top <= crop.top + eps
                && image.right >= crop.right - eps && image.bottom >= crop.bottom - eps;
    }

    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        if (mTargetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO) {
            mTargetAspectRatio = drawableWidth / drawableHeight;
        }
        int height = (int) (mThisWidth / mTargetAspectRatio);
        if (height > mThisHeight) {
            int width = (int) (mThisHeight * mTargetAspectRatio);
            int halfDiff = (mThisWidth - width) / 2;
            mCropRect.set(halfDiff, 0, width + halfDiff, mThisHeight);
        } else {
            int halfDiff = (mThisHeight - height) / 2;
            mCropRect.set(0, halfDiff, mThisWidth, height + halfDiff);
        }
        calculateImageScaleBounds(drawableWidth, drawableHeight);
        setupInitialImagePosition(drawableWidth, drawableHeight);
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
            mTransformImageListener.onRotate(getCurrentAngle());
        }
    }

    private void calculateImageScaleBounds() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        calculateImageScaleBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    private void calculateImageScaleBounds(float drawableWidth, float drawableHeight) {
        float widthScale = Math.min(mCropRect.width() / drawableWidth, mCropRect.width() / drawableHeight);
        float heightScale = Math.min(mCropRect.height() / drawableHeight, mCropRect.height() / drawableWidth);
        mMinScale = Math.min(widthScale, heightScale);
        mMaxScale = mMinScale * mMaxScaleMultiplier;
    }

    private void setupInitialImagePosition(float drawableWidth, float drawableHeight) {
        float cropRectWidth = mCropRect.width();
        float cropRectHeight = mCropRect.height();
        float widthScale = cropRectWidth / drawableWidth;
        float heightScale = cropRectHeight / drawableHeight;
        float initialMinScale = Math.max(widthScale, heightScale);
        float tw = (cropRectWidth - drawableWidth * initialMinScale) / 2.0f + mCropRect.left;
        float th = (cropRectHeight - drawableHeight * initialMinScale) / 2.0f + mCropRect.top;
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(initialMinScale, initialMinScale);
        mCurrentImageMatrix.postTranslate(tw, th);
        setImageMatrix(mCurrentImageMatrix);
    }

    static float[] getCornersFromRect(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    static float[] getRectSidesFromCorners(float[] corners) {
        return new float[]{(float) Math.sqrt(Math.pow(corners[0] - corners[2], 2) + Math.pow(corners[1] - corners[3], 2)),
                (float) Math.sqrt(Math.pow(corners[2] - corners[4], 2) + Math.pow(corners[3] - corners[5], 2))};
    }

    static RectF trapToRect(float[] array) {
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < array.length; i += 2) {
            float x = Math.round(array[i - 1] * 10) / 10.f;
            float y = Math.round(array[i] * 10) / 10.f;
            r.left = Math.min(x, r.left);
            r.top = Math.min(y, r.top);
            r.right = Math.max(x, r.right);
            r.bottom = Math.max(y, r.bottom);
        }
        r.sort();
        return r;
    }
}
