package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout shown as a layer over other content (a panel or menu): its children work as usual, and touches on its empty area do not fall through.
 */
public class LayerLinearLayout extends LinearLayout {

    public LayerLinearLayout(Context context) {
        super(context);
    }

    public LayerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Consumes every touch that reaches it, so the views it covers get none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
