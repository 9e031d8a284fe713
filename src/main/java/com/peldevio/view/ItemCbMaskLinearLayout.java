/*
 * Linear layout that intercepts every touch from its first event, so its children never get
 * touches and the layout's own touch and click handling receives the whole gesture.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ItemCbMaskLinearLayout extends LinearLayout {
    public ItemCbMaskLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
