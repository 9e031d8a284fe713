// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): GridLayoutManager lays items out in rows of spans (SpanSizeLookup decides each item's width in spans).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    int mSpanCount = DEFAULT_SPAN_COUNT;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();
    int[] mCachedBorders;
    private int[] mRowStarts;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mRowStarts = null;
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        mRowStarts = null;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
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

    // ---------------------------------------------------------------- rows of spans

    @Override
    void invalidateRows() {
        mRowStarts = null;
    }

    private int[] rowStarts(int count) {
        if (mRowStarts != null && mRowStarts.length == count) {
            return mRowStarts;
        }
        int[] starts = new int[count];
        int rowStart = 0;
        int used = 0;
        for (int p = 0; p < count; p++) {
            // A span size above the span count is cut down to the span count, and one below 1 is
            // raised to 1. AndroidX throws IllegalArgumentException during layout when an item
            // asks for more spans than the grid has.
            int size = Math.min(Math.max(1, mSpanSizeLookup.getSpanSize(p)), mSpanCount);
            if (used + size > mSpanCount) {
                rowStart = p;
                used = 0;
            }
            starts[p] = rowStart;
            used += size;
            if (used >= mSpanCount) {
                rowStart = p + 1;
                used = 0;
            }
        }
        mRowStarts = starts;
        return starts;
    }

    @Override
    int rowStartPosition(int position, RecyclerView.State state) {
        int count = state != null ? state.getItemCount() : getItemCount();
        if (position < 0 || position >= count) {
            return position;
        }
        return rowStarts(count)[position];
    }

    private void calculateItemBorders(int totalSpace) {
        int[] borders = mCachedBorders;
        if (borders == null || borders.length != mSpanCount + 1 || borders[borders.length - 1] != totalSpace) {
            borders = new int[mSpanCount + 1];
        }
        borders[0] = 0;
        int sizePerSpan = totalSpace / mSpanCount;
        int sizePerSpanRemainder = totalSpace % mSpanCount;
        int consumedPixels = 0;
        int additionalSize = 0;
        for (int i = 1; i <= mSpanCount; i++) {
            int itemSize = sizePerSpan;
            additionalSize += sizePerSpanRemainder;
            if (additionalSize > 0 && (mSpanCount - additionalSize) < sizePerSpanRemainder) {
                itemSize += 1;
                additionalSize -= mSpanCount;
            }
            consumedPixels += itemSize;
            borders[i] = consumedPixels;
        }
        mCachedBorders = borders;
    }

    @Override
    int layoutRow(RecyclerView.Recycler recycler, RecyclerView.State state, int firstPos, int coord, boolean forward) {
        final int count = state.getItemCount();
        final int[] starts = rowStarts(count);
        final boolean vertical = isVertical();
        final int totalSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        calculateItemBorders(Math.max(0, totalSpace));

        List<View> views = new ArrayList<>();
        int p = firstPos;
        int span = 0;
        int insertAt = 0;
        while (p < count && starts[p] == firstPos) {
            View v = recycler.getViewForPosition(p);
            int size = Math.min(Math.max(1, mSpanSizeLookup.getSpanSize(p)), mSpanCount);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lp.mSpanIndex = span;
            lp.mSpanSize = size;
            span += size;
            if (forward) {
                addView(v);
            } else {
                addView(v, insertAt++);
            }
            measureInRow(v, lp, false, 0);
            views.add(v);
            p++;
        }
        int rowSize = 0;
        for (View v : views) {
            rowSize = Math.max(rowSize, decoratedMeasurement(v));
        }
        for (View v : views) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int mainDim = vertical ? lp.height : lp.width;
            if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT && decoratedMeasurement(v) != rowSize) {
                measureInRow(v, lp, true, rowSize);
            }
        }
        int rowStart = forward ? coord : coord - rowSize;
        int crossPadding = vertical ? getPaddingLeft() : getPaddingTop();
        for (View v : views) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            placeChild(v, rowStart, crossPadding + mCachedBorders[lp.mSpanIndex]);
        }
        mRowNext = p;
        return rowSize;
    }

    private void measureInRow(View v, LayoutParams lp, boolean exactMain, int rowSize) {
        Rect insets = mRecyclerView.getItemDecorInsetsForChild(v);
        int crossSpace = mCachedBorders[lp.mSpanIndex + lp.mSpanSize] - mCachedBorders[lp.mSpanIndex];
        int hInsets = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int vInsets = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int wSpec;
        int hSpec;
        if (isVertical()) {
            wSpec = getChildMeasureSpec(crossSpace, View.MeasureSpec.EXACTLY, hInsets, lp.width, false);
            hSpec = exactMain
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, rowSize - vInsets), View.MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), getHeightMode(),
                            vInsets, lp.height, true);
        } else {
            hSpec = getChildMeasureSpec(crossSpace, View.MeasureSpec.EXACTLY, vInsets, lp.height, false);
            wSpec = exactMain
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, rowSize - hInsets), View.MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), getWidthMode(),
                            hInsets, lp.width, true);
        }
        v.measure(wSpec, hSpec);
    }

    // ---------------------------------------------------------------- nested types

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        /**
         * This stub defines no getSpanIndex or getSpanSize accessors for these fields, while
         * AndroidX's LayoutParams exposes both publicly.
         */
        int mSpanSize = 0;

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

    }

    /**
     * Only getSpanSize and getSpanIndex are given here. AndroidX's SpanSizeLookup also has
     * getSpanGroupIndex and methods that enable and clear its span index and group index caches.
     */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize == spanCount) {
                return 0;
            }
            int span = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }
            if (span + positionSpanSize <= spanCount) {
                return span;
            }
            return 0;
        }

    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }
}
