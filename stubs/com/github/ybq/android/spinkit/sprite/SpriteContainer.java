// Stand-in for SpinKit (com.github.ybq:Android-SpinKit): SpriteContainer, a sprite made of child sprites that share its colour.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public abstract class SpriteContainer extends Sprite {
    private final Sprite[] sprites;
    private int color;

    /**
     * start and stop are inherited unchanged, so the children's own animators never run; the
     * library's container starts and stops its children as well.
     */
    public SpriteContainer() {
        sprites = onCreateChild();
        for (Sprite sprite : sprites) {
            sprite.setCallback(this);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        for (Sprite sprite : sprites) {
            sprite.setColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (Sprite sprite : sprites) {
            int count = canvas.save();
            sprite.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void drawSelf(Canvas canvas) {
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }
}
