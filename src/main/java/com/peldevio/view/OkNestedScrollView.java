/*
 * A NestedScrollView that lets an inner web view with id R.id.webview keep touches that start on
 * it. dispatchTouchEvent records the down point, and onInterceptTouchEvent checks that point
 * against the web view's visible area. The web view is looked up in onMeasure, so the check can
 * only succeed after a measure pass. Touches starting outside the web view get the base behavior.
 * Touches inside stop ancestors from intercepting, and this view takes a move only when it is more
 * vertical than horizontal.
 */
package com.peldevio.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.peldevio.common.utils.LogUtils;

public class OkNestedScrollView extends NestedScrollView {

    public static final String TAG = "OkNestedScrollView";

    private float mTouchDownX;
    private float mTouchDownY;

    /**
     * Cached lookup result; while it is null, every touch gets the base scroll behavior.
     */
    private WebView webView;

    public OkNestedScrollView(@NonNull Context context) {
        this(context,null);
    }

    public OkNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public OkNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 查找内部的WebView
     */
    private void findWebView() {
        // Repeated on each measure while the field is null, since an unsuccessful lookup leaves it
        // null.
        if (webView == null) {
            webView = findViewById(R.id.webview);
            LogUtils.logDebug(TAG, "findWebView ==> find webview!");
        }
    }

    /**
     * 判断触摸区域 是否位于自定义webView区域
     */
    private boolean isTouchInWebViewArea() {
        if (webView == null) {
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the web view is on screen, and that
        // counts as a touch outside it.
        if (webView.getLocalVisibleRect(rect)) {
            // The rect is in the WebView's own coordinates; the touch point is in this view's.
            offsetDescendantRectToMyCoords(webView, rect);
            // offsetDescendantRectToMyCoords yields this view's content coordinates, and
            // subtracting the scroll offset turns them into the on-screen coordinates that
            // getX/getY report; a web view at content top 800, scrolled by 300, tests against top
            // 500.
            rect.offset(-getScrollX(), -getScrollY());
            // 用户的实际响应区域
            LogUtils.logInfo(TAG, "isTouchInContentLayout rect ==> " + rect + " \n (mTouchDownX,mTouchDownY) ==> " + mTouchDownX + "," + mTouchDownY);
            return mTouchDownX >= rect.left && mTouchDownX <= rect.right &&
                    mTouchDownY >= rect.top && mTouchDownY <= rect.bottom;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截 动作触摸事件，记录 落点坐标
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded before the base dispatch, so onInterceptTouchEvent sees this down point for
            // the same event.
            mTouchDownX = ev.getX();
            mTouchDownY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //非触摸区域 父控件正常拦截
        if (!isTouchInWebViewArea()) {
            return super.onInterceptTouchEvent(ev);
        }
        // 自定义嵌套滚动逻辑
        getParent().requestDisallowInterceptTouchEvent(true);

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                //获取move后的手指坐标和按下时坐标
                float mTouchMoveX = ev.getX();
                float mTouchMoveY = ev.getY();

                //计算滑动差
                float slopMoveXY = Math.abs(mTouchDownY - mTouchMoveY);
                float slopMoveYX = Math.abs(mTouchDownX - mTouchMoveX);

                //判断是否上下滑动
                return !(slopMoveYX >= slopMoveXY);
        }
        // Other actions, including the down, are not intercepted inside the web view area, so the
        // web view receives the start of the gesture.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findWebView();
    }
}
