// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): StaggeredGridLayoutManager puts each item into the shortest of its spans (vertical scrolling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * Lays items out top to bottom into the shortest span. onLayoutChildren and scrollVerticallyBy
 * both scrap every child and call fill, which stacks items from position 0, shifted up by
 * mScrollOffset. findFirstVisibleItemPositions reads each span back from the children's
 * LayoutParams.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mSpanCount;
    private final int mOrientation;
    /** Content pixels scrolled past the top edge. */
    private int mScrollOffset;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
        setSpanCount(spanCount);
        setAutoMeasureEnabled(true);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Always true whatever the orientation, unlike the library, where a HORIZONTAL manager
        // does not scroll vertically.
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Always match-parent wide and wrap-content tall, unlike the library, which swaps these
        // for HORIZONTAL.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
    }

    /**
     * Places items from the first one on, each into the shortest span, keeps those that show in
     * the window [top, bottom) and recycles the rest. Returns the bottom of the content.
     */
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int count = state.getItemCount();
        final int top = getPaddingTop();
        final int bottom = getHeight() - getPaddingBottom();
        final boolean infinite = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
        final int totalWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        final int spanWidth = totalWidth / mSpanCount;
        int[] spanBottoms = new int[mSpanCount];
        Arrays.fill(spanBottoms, top - mScrollOffset);
        // Spans are reassigned from item 0 on every layout and scroll, unlike the library, which
        // remembers each item's span across scrolls.
        for (int pos = 0; pos < count; pos++) {
            int shortest = 0;
            for (int s = 1; s < mSpanCount; s++) {
                if (spanBottoms[s] < spanBottoms[shortest]) {
                    shortest = s;
                }
            }
            if (!infinite && spanBottoms[shortest] >= bottom) {
                break;
            }
            View v = recycler.getViewForPosition(pos);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            addView(v);
            int widthUsed = totalWidth - (lp.mFullSpan ? totalWidth : spanWidth);
            measureChildWithMargins(v, widthUsed, 0);
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            int w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
            int itemTop;
            int left;
            if (lp.mFullSpan) {
                itemTop = Integer.MIN_VALUE;
                for (int b : spanBottoms) {
                    itemTop = Math.max(itemTop, b);
                }
                left = getPaddingLeft();
                lp.mSpanIndex = 0;
                Arrays.fill(spanBottoms, itemTop + h);
            } else {
                itemTop = spanBottoms[shortest];
                left = getPaddingLeft() + shortest * spanWidth;
                lp.mSpanIndex = shortest;
                spanBottoms[shortest] = itemTop + h;
            }
            layoutDecoratedWithMargins(v, left, itemTop, left + w, itemTop + h);
            if (!infinite && itemTop + h <= top) {
                removeAndRecycleView(v, recycler);
            }
        }
        int contentBottom = Integer.MIN_VALUE;
        for (int b : spanBottoms) {
            contentBottom = Math.max(contentBottom, b);
        }
        return contentBottom;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int old = mScrollOffset;
        mScrollOffset = Math.max(0, mScrollOffset + dy);
        detachAndScrapAttachedViews(recycler);
        int contentBottom = fill(recycler, state);
        int viewBottom = getHeight() - getPaddingBottom();
        if (dy > 0 && contentBottom < viewBottom) {
            int back = Math.min(mScrollOffset - old, viewBottom - contentBottom);
            if (back > 0) {
                mScrollOffset -= back;
                detachAndScrapAttachedViews(recycler);
                fill(recycler, state);
            }
        }
        return mScrollOffset - old;
    }

    public int[] findFirstVisibleItemPositions(int[] into) {
        if (into == null) {
            into = new int[mSpanCount];
        } else if (into.length < mSpanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal"
                    + " to span count. Expected:" + mSpanCount + ", array size:" + into.length);
        }
        Arrays.fill(into, RecyclerView.NO_POSITION);
        final int top = getPaddingTop();
        final int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) <= top || getDecoratedTop(child) >= bottom) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int pos = getPosition(child);
            for (int s = 0; s < mSpanCount; s++) {
                if (s != lp.mSpanIndex && !lp.mFullSpan) {
                    continue;
                }
                if (into[s] == RecyclerView.NO_POSITION || pos < into[s]) {
                    into[s] = pos;
                }
            }
        }
        return into;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        boolean mFullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
