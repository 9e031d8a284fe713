package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout used as a mask layer: its children work as usual, and touches on its empty area do not fall through to what lies under it.
 */
public class MaskConstraintLayout extends ConstraintLayout {

    public MaskConstraintLayout(Context context) {
        super(context);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Consumes every touch that reaches it, so the views it covers get none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
