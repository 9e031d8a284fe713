// Stand-in for MaterialRippleLayout (com.balysv:material-ripple): a frame around one child that shows a press highlight over it while touched.
package com.balysv.materialripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPressedOverlay;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mPaint.setColor(0x33000000);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pressed = action == MotionEvent.ACTION_DOWN || (mPressedOverlay && action == MotionEvent.ACTION_MOVE);
        if (pressed != mPressedOverlay) {
            mPressedOverlay = pressed;
            invalidate();
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mPressedOverlay) {
            // Draws a flat translucent rectangle while pressed; the library animates a circular
            // ripple spreading from the touch point.
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
    }
}
