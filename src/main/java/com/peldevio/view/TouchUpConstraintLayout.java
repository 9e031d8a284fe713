/*
 * Watches each touch in dispatchTouchEvent, then passes it to ConstraintLayout. Down records the
 * position and time and whether the touch landed inside titleLayout or dataLayout; a move sets
 * moved on mostly vertical travel beyond the slop; up decides whether to call the listener.
 * onLayout fetches the two layouts by id after each layout pass.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.file.R;

/**
 * Reports onTouchUp for a quick tap that starts outside title_container and setting_layout, while
 * passing every event on to the children unchanged.
 */
public class TouchUpConstraintLayout extends ConstraintLayout {
    public float downX;
    public float downY;
    public boolean moved;
    public long downTime;
    public ViewGroup titleLayout;
    public ViewGroup dataLayout;
    // true when the touch went down inside the title or data layout
    public boolean touchInside;
    public TouchUpListener touchUpListener;
    public int touchSlop;

    public interface TouchUpListener {
        void onTouchUp();
    }

    public TouchUpConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TouchUpConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            this.moved = false;
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.downTime = System.currentTimeMillis();
            // Until onLayout has found both layouts, every down counts as outside them.
            if (this.dataLayout == null || this.titleLayout == null) {
                this.touchInside = false;
            } else {
                // getLeft and getTop are relative to the parent, so this test matches the touch
                // point only when both layouts are direct children of this view. The strict
                // comparisons leave touches on the edges outside.
                boolean inData = this.dataLayout.getLeft() < this.downX && this.downX < this.dataLayout.getRight()
                        && this.dataLayout.getTop() < this.downY && this.downY < this.dataLayout.getBottom();
                boolean inTitle = this.titleLayout.getLeft() < this.downX && this.downX < this.titleLayout.getRight()
                        && this.titleLayout.getTop() < this.downY && this.downY < this.titleLayout.getBottom();
                this.touchInside = inData || inTitle;
            }
        } else if (action == 1) {
            // A tap fires when it was not marked as moved, lasted under 500 ms by the wall clock
            // and began outside both layouts. A down outside followed by an up 300 ms later fires;
            // a 600 ms press does not.
            if (!this.moved && System.currentTimeMillis() - this.downTime < 500 && !this.touchInside && this.touchUpListener != null) {
                this.touchUpListener.onTouchUp();
            }
            this.moved = false;
        } else if (action == 2) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float abs = Math.abs(x - this.downX);
            float abs2 = Math.abs(y - this.downY);
            // Only mostly vertical travel beyond touchSlop counts as moving. With a slop of 8, dx
            // 30 and dy 5 leave moved false, so a quick horizontal swipe still fires; dx 3 and dy
            // 12 set it.
            if (abs2 > ((float) this.touchSlop) && abs < abs2) {
                this.moved = true;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Looked up on every layout pass; a missing id leaves the field null, which turns off the
        // inside check.
        this.titleLayout = (ViewGroup) findViewById(R.id.title_container);
        this.dataLayout = (ViewGroup) findViewById(R.id.setting_layout);
    }

    public void setOnTouchUpListener(TouchUpListener listener) {
        this.touchUpListener = listener;
    }
}
