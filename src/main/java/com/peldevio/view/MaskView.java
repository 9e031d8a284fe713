package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Mask laid over part of a screen (for example a bar whose actions are off while nothing is selected); while visible it swallows touches.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Consumes every touch that reaches it, so the views it covers get none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
