/*
 * Decides gesture by gesture whether its children or the container itself get moves. It intercepts
 * every move except a downward drag that reaches mTouchSlop from the down point.
 * onInterceptTouchEvent records the down position, then measures each move against it.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvContainer extends FrameLayout {
    private float mLastY;
    private int mTouchSlop;
    private float mTouchDownX;
    private float mTouchDownY;
    private boolean isTouchScrolled;

    public RvContainer(@NonNull Context context) {
        this(context, null);
    }

    public RvContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 向下滑动超过阈值时不拦截，其余移动事件由自身拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean moveFlag;
        final int action = ev.getAction();
        // The base result is computed first and returned for every action other than down and
        // move.
        boolean result = super.onInterceptTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                // Downward means y grows: a move to 420 from a down at 400 is +20.
                moveFlag = moveY - mTouchDownY > 0;
                // A downward drag reaching the slop returns false and stays with the children. An
                // upward move or a shorter drag returns true, which sends the rest of the gesture
                // to this view's onTouchEvent and a cancel to the children.
                if (moveFlag && moveY - mTouchDownY >= mTouchSlop) {
                    isTouchScrolled = true;
                    return false;
                } else {
                    mLastY = moveY;
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                isTouchScrolled = false;
                // The down is never intercepted, so children always see the start of a gesture.
                return false;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return result;
    }
}
