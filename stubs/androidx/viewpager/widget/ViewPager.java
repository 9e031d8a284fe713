// Stand-in for AndroidX ViewPager (androidx.viewpager:viewpager): shows one page of its PagerAdapter at a time, keeps the neighbours alive, pages by swipe or setCurrentItem and reports page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike AndroidX, no instance state is saved or restored, so the current page and
 * PagerAdapter.saveState are not kept when the view is recreated.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final int DEFAULT_OFFSCREEN_PAGES = 1;
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips

    static class ItemInfo {
        Object object;
        int position;
        float widthFactor;
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    PagerAdapter mAdapter;
    int mCurItem;
    private int mExpectedAdapterCount;
    private int mOffscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private PagerObserver mObserver;
    private List<OnPageChangeListener> mOnPageChangeListeners;
    private boolean mFirstLayout = true;
    private boolean mInLayout;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mIsBeingDragged;
    private float mInitialMotionX, mInitialMotionY, mLastMotionX;
    private final int mTouchSlop;
    private final int mFlingDistance;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Focusable as in AndroidX, but no key handling exists here, so arrow and tab keys do not
        // change pages as they do there.
        setFocusable(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        mFlingDistance = (int) (MIN_DISTANCE_FOR_FLING * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    // ---------------------------------------------------------------- adapter

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPagerObserver(null);
            mAdapter.startUpdate(this);
            for (int i = 0; i < mItems.size(); i++) {
                final ItemInfo ii = mItems.get(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        mExpectedAdapterCount = 0;
        if (mAdapter != null) {
            if (mObserver == null) {
                mObserver = new PagerObserver();
            }
            mAdapter.setViewPagerObserver(mObserver);
            final boolean wasFirstLayout = mFirstLayout;
            mFirstLayout = true;
            mExpectedAdapterCount = mAdapter.getCount();
            if (!wasFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    void dataSetChanged() {
        final int adapterCount = mAdapter.getCount();
        mExpectedAdapterCount = adapterCount;
        boolean needPopulate = mItems.size() < mOffscreenPageLimit * 2 + 1 && mItems.size() < adapterCount;
        int newCurrItem = mCurItem;
        boolean isUpdating = false;
        for (int i = 0; i < mItems.size(); i++) {
            final ItemInfo ii = mItems.get(i);
            final int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                i--;
                if (!isUpdating) {
                    mAdapter.startUpdate(this);
                    isUpdating = true;
                }
                mAdapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (mCurItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(mCurItem, adapterCount - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == mCurItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (isUpdating) {
            mAdapter.finishUpdate(this);
        }
        Collections.sort(mItems, (a, b) -> a.position - b.position);
        if (needPopulate) {
            setCurrentItemInternal(newCurrItem, false, true);
            requestLayout();
        }
    }

    private class PagerObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    }

    // ---------------------------------------------------------------- current item

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !mFirstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && mItems.size() != 0) {
            return;
        }
        if (item < 0) {
            item = 0;
        } else if (item >= mAdapter.getCount()) {
            item = mAdapter.getCount() - 1;
        }
        final boolean dispatchSelected = mCurItem != item;
        if (mFirstLayout) {
            mCurItem = item;
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            requestLayout();
        } else {
            populate(item);
            scrollToItem(item, smoothScroll, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, boolean dispatchSelected) {
        final int destX = getClientWidth() * item;
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        // The jump is instant even when smoothScroll is set: AndroidX animates with a Scroller and
        // reports a run of onPageScrolled offsets, while here SETTLING and IDLE are sent back to
        // back with a single onPageScrolled at offset 0.
        scrollTo(destX, 0);
        if (dispatchSelected) {
            dispatchOnPageSelected(item);
        }
        dispatchOnPageScrolled(item, 0f, 0);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    // ---------------------------------------------------------------- listeners

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Listeners can only be added here; AndroidX also offers removeOnPageChangeListener and
        // clearOnPageChangeListeners.
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList<>();
        }
        mOnPageChangeListeners.add(listener);
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        if (mOnPageChangeListeners != null) {
            for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
                mOnPageChangeListeners.get(i).onPageScrolled(position, offset, offsetPixels);
            }
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (mOnPageChangeListeners != null) {
            for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
                mOnPageChangeListeners.get(i).onPageSelected(position);
            }
        }
    }

    private void setScrollState(int newState) {
        if (mScrollState == newState) {
            return;
        }
        mScrollState = newState;
        if (mOnPageChangeListeners != null) {
            for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
                mOnPageChangeListeners.get(i).onPageScrollStateChanged(newState);
            }
        }
    }

    // ---------------------------------------------------------------- pages

    void populate() {
        populate(mCurItem);
    }

    void populate(int newCurrentItem) {
        mCurItem = newCurrentItem;
        if (mAdapter == null || getWindowToken() == null) {
            return;
        }
        mAdapter.startUpdate(this);
        final int count = mAdapter.getCount();
        if (count != mExpectedAdapterCount) {
            throw new IllegalStateException("The application's PagerAdapter changed the adapter's"
                    + " contents without calling PagerAdapter#notifyDataSetChanged!"
                    + " Expected adapter item count: " + mExpectedAdapterCount + ", found: " + count
                    + " Pager id: " + getId() + " Pager class: " + getClass()
                    + " Problematic adapter: " + mAdapter.getClass());
        }
        final int startPos = Math.max(0, mCurItem - mOffscreenPageLimit);
        final int endPos = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < startPos || ii.position > endPos) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = startPos; pos <= endPos; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                ii.widthFactor = mAdapter.getPageWidth(pos);
                int index = 0;
                while (index < mItems.size() && mItems.get(index).position < pos) {
                    index++;
                }
                mItems.add(index, ii);
            }
        }
        ItemInfo cur = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, cur != null ? cur.object : null);
        mAdapter.finishUpdate(this);
        if (!mInLayout) {
            requestLayout();
        }
    }

    ItemInfo infoForChild(View child) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    ItemInfo infoForPosition(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        if (mInLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        final int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mInLayout = true;
        populate();
        mInLayout = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = mAdapter != null ? infoForChild(child) : null;
            float widthFactor = ii != null ? ii.widthFactor : 1f;
            child.measure(MeasureSpec.makeMeasureSpec((int) (childWidth * widthFactor), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            scrollTo(mCurItem * (w - getPaddingLeft() - getPaddingRight()), getScrollY());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childWidth = getClientWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = mAdapter != null ? infoForChild(child) : null;
            int position = ii != null ? ii.position : mCurItem;
            // Pages sit at whole multiples of the client width whatever their widthFactor;
            // AndroidX offsets each page by the summed width factors, so with a factor of 0.5
            // pages pack together there but leave a half-width gap here.
            int left = getPaddingLeft() + childWidth * position;
            int top = getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mFirstLayout) {
            mFirstLayout = false;
            scrollTo(childWidth * mCurItem, 0);
            dispatchOnPageScrolled(mCurItem, 0f, 0);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        final int width = getClientWidth();
        final int scrollX = getScrollX();
        if (direction < 0) {
            return scrollX > 0;
        } else if (direction > 0) {
            return scrollX < width * (mAdapter.getCount() - 1);
        }
        return false;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    // ---------------------------------------------------------------- touch paging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = ev.getX() - mInitialMotionX;
                final float dy = Math.abs(ev.getY() - mInitialMotionY);
                // AndroidX first lets a horizontally scrollable child take the gesture and gives
                // up dragging once vertical motion passes the slop; this stub does neither and
                // only compares the two distances.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) * 0.5f > dy) {
                    startDrag(ev.getX());
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    private void startDrag(float x) {
        mIsBeingDragged = true;
        mLastMotionX = x;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && Math.abs(ev.getX() - mInitialMotionX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                if (mIsBeingDragged) {
                    final int width = getClientWidth();
                    int maxX = width * (mAdapter.getCount() - 1);
                    int scrollX = (int) Math.max(0, Math.min(maxX, getScrollX() + (mLastMotionX - ev.getX())));
                    mLastMotionX = ev.getX();
                    scrollTo(scrollX, getScrollY());
                    if (width > 0) {
                        dispatchOnPageScrolled(scrollX / width, (float) (scrollX % width) / width, scrollX % width);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    final int width = Math.max(1, getClientWidth());
                    final float totalDelta = ev.getX() - mInitialMotionX;
                    int target;
                    // Only the drag distance decides a fling here, and a cancel is settled by
                    // rounding like a slow release; AndroidX also requires a minimum speed from a
                    // VelocityTracker and sends a cancelled drag back to the current page.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(totalDelta) > mFlingDistance) {
                        target = totalDelta < 0 ? mCurItem + 1 : mCurItem - 1;
                    } else {
                        target = Math.round((float) getScrollX() / width);
                    }
                    target = Math.max(0, Math.min(mAdapter.getCount() - 1, target));
                    setScrollState(SCROLL_STATE_SETTLING);
                    final boolean dispatchSelected = target != mCurItem;
                    populate(target);
                    scrollToItem(target, true, dispatchSelected);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // ================================================================== nested types

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * isDecor and gravity are stored but never read here; AndroidX lays decor views such as a
         * tab strip along the pager's edges instead of treating them as pages.
         */
        public boolean isDecor;
        public int gravity;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
