/*
 * Settles horizontal swipe conflicts between the web view and an enclosing ViewPager. On a down
 * touch it finds the nearest ViewPager ancestor, caches it in targetVp and blocks it from
 * intercepting. Later moves hand control back to the pager when the gesture is mostly vertical.
 * onOverScrolled does the same when horizontal scrolling hits the content edge. targetVp is set
 * only by findTargetParent, so onOverScrolled has no effect until a down touch has been seen.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 处理WebView与外层ViewPager的横向滑动冲突
 */
public class MyWebView extends WebView {

    /**
     * Down-touch coordinates in this view's space, the origin for every move distance.
     */
    private float mStartY;
    private float mStartX;
    /**
     * Cached result of the ancestor search; once set, the search is not repeated, even if the view
     * later gets a different parent.
     */
    private ViewParent targetVp;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 找到目标Vp
     */
    @Nullable
    private ViewParent findTargetParent() {
        /* 已找到，直接返回 */
        if (targetVp != null) {
            return targetVp;
        }

        /* 未找到，逐级向上找这个WebView容器的父控件是不是VP*/
        ViewParent parent = getParent();
        while (parent != null) {
            // Only a ViewPager counts; other scrolling ancestors are passed over.
            if (parent instanceof ViewPager) {
                targetVp = parent;
                return parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX is true when the content cannot scroll further sideways, so releasing the block
        // lets the pager intercept the next moves and turn the page.
        if (clampedX) {
            /* 滑到子控件两侧了，把控制权交给VP */
            if (targetVp != null) {
                targetVp.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /* 获取手指按下时,x y方向的坐标 */
                mStartX = event.getX();
                mStartY = event.getY();
                findTargetParent();
                /* 请求父类及以上不拦截 */
                if (targetVp != null) {
                    targetVp.requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                /* 计算移动距离 */
                float distanceX = event.getX() - mStartX;
                float distanceY = event.getY() - mStartY;
                // Horizontal motion of 10px or less is a dead zone and changes nothing; dx 30 with
                // dy 12 keeps the gesture here, while dx 15 with dy 40 lets the pager intercept.
                if (Math.abs(distanceX) > 10) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        /* x轴滑动的距离大于y轴，请求父类及以上不拦截 */
                        if (targetVp != null) {
                            targetVp.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        /* y轴大于x轴，允许父类及以上拦截 */
                        if (targetVp != null) {
                            targetVp.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
        }
        // The base handler runs for every event and its result is returned unchanged, so the web
        // view's own scrolling still works.
        return super.onTouchEvent(event);
    }
}
