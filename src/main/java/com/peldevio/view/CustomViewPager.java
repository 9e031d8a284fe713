/*
 * ViewPager whose swiping can be switched off with setPagingEnabled. When pagingEnabled is false,
 * both touch hooks return false without asking ViewPager, so the page stays put and touches go to
 * other handlers.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Any exception from ViewPager's own handling is printed and the event is reported as
        // unhandled, so it goes no further up the stack.
        try {
            if (!pagingEnabled || !super.onInterceptTouchEvent(event)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (!pagingEnabled || !super.onTouchEvent(event)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
