package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout shown as a dimming layer behind a panel: its children work as usual, and touches on its empty area do not fall through.
 */
public class LayerMaskConstraintLayout extends ConstraintLayout {

    public LayerMaskConstraintLayout(Context context) {
        super(context);
    }

    public LayerMaskConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerMaskConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Consumes every touch that reaches it, so the views it covers get none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
