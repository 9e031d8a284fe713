// Stand-in for SpinKit (com.github.ybq:Android-SpinKit): ThreeBounce, three dots in a row that grow and shrink one after another.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.CircleSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class ThreeBounce extends SpriteContainer {
    private static final long DURATION = 1400;
    private static final float[] DELAYS = {0f, 160f / DURATION, 320f / DURATION};

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new CircleSprite(), new CircleSprite(), new CircleSprite()};
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        // A single animator on the container drives all three dots by phase offset; the library
        // gives each dot its own animator, started with a delay.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            for (int i = 0; i < getChildCount(); i++) {
                float t = (fraction - DELAYS[i] + 1f) % 1f;
                // keyframes 0, 0.4, 0.8, 1 -> scale 0, 1, 0, 0
                float scale = t < 0.4f ? t / 0.4f : t < 0.8f ? 1f - (t - 0.4f) / 0.4f : 0f;
                getChildAt(i).setScale(scale);
            }
            invalidateSelf();
        });
        return animator;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int size = Math.min(bounds.width(), bounds.height());
        int width = size / 8 * 2;
        int top = bounds.centerY() - width / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int left = bounds.width() * i / 3 + bounds.left + (bounds.width() / 3 - width) / 2;
            getChildAt(i).setBounds(left, top, left + width, top + width);
        }
    }
}
