// Stand-in for SpinKit (com.github.ybq:Android-SpinKit): CircleSprite draws a filled circle in its colour.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleSprite extends Sprite {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = 0xFFFFFFFF;

    public CircleSprite() {
        mPaint.setColor(mColor);
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(color);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        if (drawBounds != null) {
            float radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f;
            // Paints at full colour; the library's shape sprites fold the sprite's alpha into the
            // paint colour.
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), radius, mPaint);
        }
    }
}
