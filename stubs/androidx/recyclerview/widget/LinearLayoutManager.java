// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): LinearLayoutManager lays items out in a scrolling column or row, binding only the visible ones.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation = VERTICAL;
    boolean mReverseLayout;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollPositionOffset = INVALID_OFFSET;
    /** Adapter position of the first laid-out row and the distance of its start from the start edge. */
    int mAnchorPosition = 0;
    int mAnchorOffset = 0;
    /** Set by layoutRow: the first position after the row just laid out. */
    int mRowNext;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
        setAutoMeasureEnabled(true);
    }

    /** Kept for callers that read it back; this stand-in lays items out from the start edge only. */
    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---------------------------------------------------------------- orientation helpers

    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    int startEdge() {
        return isVertical() ? getPaddingTop() : getPaddingLeft();
    }

    int endEdge() {
        return isVertical() ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    boolean isInfinite() {
        return (isVertical() ? getHeightMode() : getWidthMode()) == View.MeasureSpec.UNSPECIFIED;
    }

    int decoratedStart(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return isVertical() ? getDecoratedTop(v) - lp.topMargin : getDecoratedLeft(v) - lp.leftMargin;
    }

    int decoratedEnd(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return isVertical() ? getDecoratedBottom(v) + lp.bottomMargin : getDecoratedRight(v) + lp.rightMargin;
    }

    int decoratedMeasurement(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return isVertical() ? getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    int decoratedMeasurementInOther(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return isVertical() ? getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    void offsetChildrenMain(int delta) {
        if (isVertical()) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    /** Places a child whose main-axis extent starts at mainStart and whose cross-axis extent starts at crossStart. */
    void placeChild(View v, int mainStart, int crossStart) {
        int main = decoratedMeasurement(v);
        int other = decoratedMeasurementInOther(v);
        if (isVertical()) {
            layoutDecoratedWithMargins(v, crossStart, mainStart, crossStart + other, mainStart + main);
        } else {
            layoutDecoratedWithMargins(v, mainStart, crossStart, mainStart + main, crossStart + other);
        }
    }

    // ---------------------------------------------------------------- rows (one item per row here)

    int rowStartPosition(int position, RecyclerView.State state) {
        return position;
    }

    /**
     * Lays out the row that begins at firstPos. Forward rows start at coord, backward rows end at
     * coord. Returns the row's main-axis size and leaves the next row's first position in mRowNext.
     */
    int layoutRow(RecyclerView.Recycler recycler, RecyclerView.State state, int firstPos, int coord, boolean forward) {
        View v = recycler.getViewForPosition(firstPos);
        if (forward) {
            addView(v);
        } else {
            addView(v, 0);
        }
        measureChildWithMargins(v, 0, 0);
        int size = decoratedMeasurement(v);
        int crossStart = isVertical() ? getPaddingLeft() : getPaddingTop();
        placeChild(v, forward ? coord : coord - size, crossStart);
        mRowNext = firstPos + 1;
        return size;
    }

    void invalidateRows() {
    }

    // ---------------------------------------------------------------- layout

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        invalidateRows();
        final int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollPositionOffset = INVALID_OFFSET;
            return;
        }
        final int start = startEdge();
        final int end = endEdge();
        final boolean infinite = isInfinite();

        int anchorPos = mAnchorPosition;
        int anchorOffset = mAnchorOffset;
        boolean alignEnd = false;
        View firstChild = firstChildWithPosition();
        if (firstChild != null) {
            anchorPos = getPosition(firstChild);
            anchorOffset = decoratedStart(firstChild) - start;
        }
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            int target = Math.max(0, Math.min(mPendingScrollPosition, count - 1));
            if (mPendingScrollPositionOffset != INVALID_OFFSET) {
                anchorPos = target;
                anchorOffset = mPendingScrollPositionOffset;
            } else {
                View existing = findViewByPosition(target);
                boolean fullyVisible = existing != null && decoratedStart(existing) >= start
                        && decoratedEnd(existing) <= end;
                if (!fullyVisible) {
                    View last = lastChildWithPosition();
                    alignEnd = !infinite && last != null && target > getPosition(last);
                    anchorPos = target;
                    anchorOffset = 0;
                }
            }
        }
        if (anchorPos >= count) {
            anchorPos = count - 1;
            anchorOffset = 0;
        }
        anchorPos = Math.max(anchorPos, 0);
        final int anchorRow = rowStartPosition(anchorPos, state);

        detachAndScrapAttachedViews(recycler);

        int top;
        int bottom;
        int firstPos = anchorRow;
        int nextPos;
        if (alignEnd) {
            int size = layoutRow(recycler, state, anchorRow, end, false);
            bottom = end;
            top = end - size;
            nextPos = mRowNext;
        } else {
            top = start + anchorOffset;
            bottom = top;
            nextPos = anchorRow;
        }
        while (nextPos < count && (infinite || bottom < end)) {
            bottom += layoutRow(recycler, state, nextPos, bottom, true);
            nextPos = mRowNext;
        }
        while (firstPos > 0 && top > start) {
            int p = rowStartPosition(firstPos - 1, state);
            top -= layoutRow(recycler, state, p, top, false);
            firstPos = p;
        }
        if (!infinite && bottom < end && top < start) {
            int shift = Math.min(end - bottom, start - top);
            offsetChildrenMain(shift);
            top += shift;
            bottom += shift;
            while (firstPos > 0 && top > start) {
                int p = rowStartPosition(firstPos - 1, state);
                top -= layoutRow(recycler, state, p, top, false);
                firstPos = p;
            }
        }
        if (top > start) {
            int shift = top - start;
            offsetChildrenMain(-shift);
            top -= shift;
            bottom -= shift;
            while (nextPos < count && (infinite || bottom < end)) {
                bottom += layoutRow(recycler, state, nextPos, bottom, true);
                nextPos = mRowNext;
            }
        }
        if (!infinite) {
            recycleOutOfBounds(recycler, state);
        }
        mPendingScrollPosition = RecyclerView.NO_POSITION;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        saveAnchor();
    }

    private View firstChildWithPosition() {
        View best = null;
        int bestPos = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos < bestPos) {
                best = child;
                bestPos = pos;
            }
        }
        return best;
    }

    private View lastChildWithPosition() {
        View best = null;
        int bestPos = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);
            if (pos > bestPos) {
                best = child;
                bestPos = pos;
            }
        }
        return best;
    }

    private void saveAnchor() {
        View first = firstChildWithPosition();
        if (first != null) {
            mAnchorPosition = getPosition(first);
            int minStart = Integer.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                minStart = Math.min(minStart, decoratedStart(getChildAt(i)));
            }
            mAnchorOffset = minStart - startEdge();
        }
    }

    /** Recycles whole rows that lie completely outside the visible area. */
    void recycleOutOfBounds(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int start = startEdge();
        final int end = endEdge();
        Map<Integer, List<View>> rows = new LinkedHashMap<>();
        Map<Integer, int[]> bounds = new LinkedHashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);
            int row = pos == RecyclerView.NO_POSITION ? -1 - i : rowStartPosition(pos, state);
            List<View> views = rows.get(row);
            if (views == null) {
                views = new ArrayList<>();
                rows.put(row, views);
                bounds.put(row, new int[]{Integer.MAX_VALUE, Integer.MIN_VALUE});
            }
            views.add(child);
            int[] b = bounds.get(row);
            b[0] = Math.min(b[0], decoratedStart(child));
            b[1] = Math.max(b[1], decoratedEnd(child));
        }
        for (Map.Entry<Integer, List<View>> e : rows.entrySet()) {
            int[] b = bounds.get(e.getKey());
            if (b[1] <= start || b[0] >= end) {
                for (View v : e.getValue()) {
                    removeAndRecycleView(v, recycler);
                }
            }
        }
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? 0 : scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? 0 : scrollBy(dx, recycler, state);
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        final int start = startEdge();
        final int end = endEdge();
        final int count = state.getItemCount();
        int consumed;
        if (delta > 0) {
            int bottom = Integer.MIN_VALUE;
            int lastPos = -1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                bottom = Math.max(bottom, decoratedEnd(child));
                lastPos = Math.max(lastPos, getPosition(child));
            }
            int nextPos = lastPos + 1;
            while (bottom - delta < end && nextPos < count) {
                bottom += layoutRow(recycler, state, nextPos, bottom, true);
                nextPos = mRowNext;
            }
            consumed = Math.min(delta, Math.max(0, bottom - end));
        } else {
            int top = Integer.MAX_VALUE;
            int firstPos = Integer.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                top = Math.min(top, decoratedStart(child));
                int pos = getPosition(child);
                if (pos != RecyclerView.NO_POSITION) {
                    firstPos = Math.min(firstPos, pos);
                }
            }
            if (firstPos == Integer.MAX_VALUE) {
                return 0;
            }
            firstPos = rowStartPosition(firstPos, state);
            while (top - delta > start && firstPos > 0) {
                int p = rowStartPosition(firstPos - 1, state);
                top -= layoutRow(recycler, state, p, top, false);
                firstPos = p;
            }
            consumed = Math.max(delta, Math.min(0, top - start));
        }
        offsetChildrenMain(-consumed);
        recycleOutOfBounds(recycler, state);
        saveAnchor();
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        requestLayout();
    }

    // ---------------------------------------------------------------- visible positions

    private int findVisible(boolean first, boolean completely) {
        final int start = startEdge();
        final int end = endEdge();
        int result = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            int s = decoratedStart(child);
            int e = decoratedEnd(child);
            boolean visible = completely ? (s >= start && e <= end) : (e > start && s < end);
            if (!visible) {
                continue;
            }
            if (result == RecyclerView.NO_POSITION || (first ? pos < result : pos > result)) {
                result = pos;
            }
        }
        return result;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    // ---------------------------------------------------------------- scroll bar values

    private int laidOutArea() {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            min = Math.min(min, decoratedStart(child));
            max = Math.max(max, decoratedEnd(child));
        }
        return getChildCount() == 0 ? 0 : max - min;
    }

    private int[] positionRange() {
        int min = Integer.MAX_VALUE, max = -1;
        for (int i = 0; i < getChildCount(); i++) {
            int pos = getPosition(getChildAt(i));
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            min = Math.min(min, pos);
            max = Math.max(max, pos);
        }
        return max < 0 ? null : new int[]{min, max};
    }

    private int computeScrollOffset(RecyclerView.State state) {
        int[] range = positionRange();
        if (range == null || state.getItemCount() == 0) {
            return 0;
        }
        float perItem = (float) laidOutArea() / (range[1] - range[0] + 1);
        int top = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            top = Math.min(top, decoratedStart(getChildAt(i)));
        }
        return Math.round(range[0] * perItem + (startEdge() - top));
    }

    private int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return Math.min(endEdge() - startEdge(), laidOutArea());
    }

    private int computeScrollRange(RecyclerView.State state) {
        int[] range = positionRange();
        if (range == null || state.getItemCount() == 0) {
            return 0;
        }
        return (int) ((float) laidOutArea() / (range[1] - range[0] + 1) * state.getItemCount());
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }
}
