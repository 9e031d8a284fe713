// Stand-in for SpinKit (com.github.ybq:Android-SpinKit): Sprite, an animatable drawable with a colour and a scale that its animator drives.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {
    private float scale = 1;
    private int alpha = 255;
    protected Rect drawBounds = new Rect();
    private ValueAnimator animator;

    public abstract int getColor();

    public abstract void setColor(int color);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public abstract ValueAnimator onCreateAnimation();

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
        }
        // No start delay is set here; the library applies the sprite's animation delay before
        // starting.
        if (animator != null && !animator.isStarted()) {
            animator.addUpdateListener(this);
            animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (animator != null && animator.isStarted()) {
            animator.removeAllUpdateListeners();
            animator.end();
            setScale(1);
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawBounds = new Rect(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        // Only the uniform scale about the bounds centre is applied; the library's sprite also
        // applies its translation, separate x and y scale and rotation here.
        canvas.scale(scale, scale, drawBounds.centerX(), drawBounds.centerY());
        drawSelf(canvas);
        canvas.restoreToCount(count);
    }

    protected abstract void drawSelf(Canvas canvas);

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
