// Stand-in for RecyclerView-FastScroll (com.simplecityapps:recyclerview-fastscroll): a RecyclerView with a draggable scroll thumb on its right edge that jumps through the list and shows the adapter's section name while dragged.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPopupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mThumbRect = new RectF();
    private final int mThumbWidth;
    private final int mThumbHeight;
    private final int mTouchWidth;
    private boolean mDragging;
    private float mTouchOffset;
    private String mSectionName;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's own fast-scroll attributes in attrs (thumb, track and popup colours, auto-hide
     * and the like) are not read here, so the thumb and popup always take the fixed sizes and
     * colours below.
     */
    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbWidth = (int) (6 * density);
        mThumbHeight = (int) (48 * density);
        mTouchWidth = (int) (48 * density);
        mThumbPaint.setColor(0xFF888888);
        mPopupPaint.setColor(0xFF444444);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(24 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        addOnItemTouchListener(this);
    }

    private boolean canFastScroll() {
        return computeVerticalScrollRange() > computeVerticalScrollExtent() && getAdapter() != null
                && getAdapter().getItemCount() > 0;
    }

    private void updateThumbRect() {
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        float ratio = range <= 0 ? 0 : Math.min(1f, (float) computeVerticalScrollOffset() / range);
        float available = getHeight() - getPaddingTop() - getPaddingBottom() - mThumbHeight;
        float top = getPaddingTop() + ratio * available;
        mThumbRect.set(getWidth() - mThumbWidth, top, getWidth(), top + mThumbHeight);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (!canFastScroll()) {
            return;
        }
        // Unlike the library, whose thumb by default fades out after scrolling stops, this thumb
        // is drawn whenever the list can scroll.
        updateThumbRect();
        c.drawRect(mThumbRect, mThumbPaint);
        if (mDragging && mSectionName != null && !mSectionName.isEmpty()) {
            float size = mTextPaint.getTextSize() * 2.5f;
            float cx = getWidth() - mTouchWidth - size / 2;
            float cy = Math.max(getPaddingTop() + size / 2, mThumbRect.centerY());
            c.drawCircle(cx, cy, size / 2, mPopupPaint);
            c.drawText(mSectionName, cx, cy + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        handleTouch(ev);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canFastScroll()) {
                    return false;
                }
                updateThumbRect();
                if (ev.getX() >= getWidth() - mTouchWidth && ev.getY() >= mThumbRect.top
                        && ev.getY() <= mThumbRect.bottom) {
                    mDragging = true;
                    mTouchOffset = ev.getY() - mThumbRect.top;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float available = getHeight() - getPaddingTop() - getPaddingBottom() - mThumbHeight;
                    float ratio = available <= 0 ? 0
                            : Math.max(0f, Math.min(1f, (ev.getY() - mTouchOffset - getPaddingTop()) / available));
                    scrollToPositionAtProgress(ratio);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mSectionName = null;
                    invalidate();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /** Scrolls to the item at the given fraction of the list and returns its section name. */
    private String scrollToPositionAtProgress(float touchFraction) {
        int itemCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (itemCount == 0) {
            return "";
        }
        int position = Math.min(itemCount - 1, (int) (touchFraction * itemCount));
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        mSectionName = getAdapter() instanceof SectionedAdapter
                ? ((SectionedAdapter) getAdapter()).getSectionName(position) : "";
        invalidate();
        return mSectionName;
    }

    public interface SectionedAdapter {
        String getSectionName(int position);
    }
}
