/*
 * Turns a double tap on an already checked tab into a scroll to the top of MainActivity's
 * recent-files page, whichever tab was tapped.
 */
package com.peldevio.bisns.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener{

    TabAdapter tabAdapter;

    public TapListener(TabAdapter tabAdapter){
        this.tabAdapter = tabAdapter;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        MainActivity.getRecentFragment(tabAdapter.activity).scrollToTop();
        return super.onDoubleTap(e);
    }
}
