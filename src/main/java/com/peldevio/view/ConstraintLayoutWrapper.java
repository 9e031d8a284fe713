/*
 * Layout whose dispatchTouchEvent returns false without calling super, so neither its children nor
 * its own onTouchEvent get any event and the parent treats each touch as unhandled.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutWrapper extends ConstraintLayout {
    public ConstraintLayoutWrapper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
