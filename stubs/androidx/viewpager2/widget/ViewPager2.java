// Stand-in for AndroidX ViewPager2 (androidx.viewpager2:viewpager2): pages through a RecyclerView.Adapter with an inner horizontal RecyclerView, snapping to whole pages and reporting page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private int mCurrentItem;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mSelectedDispatched;
    private RecyclerView.Adapter<?> mObservedAdapter;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };

    public ViewPager2(Context context) {
        super(context);
        initialize(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        mRecyclerView = new PagerRecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onInnerScrolled();
            }
        });
        attachViewToParent(mRecyclerView, 0, mRecyclerView.getLayoutParams());
    }

    // ---------------------------------------------------------------- adapter

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        mObservedAdapter = adapter;
        mCurrentItem = 0;
        mSelectedDispatched = false;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    private int itemCount() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void clampCurrentItem() {
        int count = itemCount();
        if (count > 0 && mCurrentItem >= count) {
            setCurrentItemInternal(count - 1, false);
        }
    }

    // ---------------------------------------------------------------- current item

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    void setCurrentItemInternal(int item, boolean smoothScroll) {
        int count = itemCount();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != mCurrentItem;
        mCurrentItem = item;
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        mLayoutManager.scrollToPositionWithOffset(item, 0);
        if (changed) {
            mSelectedDispatched = true;
            for (int i = 0; i < mCallbacks.size(); i++) {
                mCallbacks.get(i).onPageSelected(item);
            }
        }
        for (int i = 0; i < mCallbacks.size(); i++) {
            mCallbacks.get(i).onPageScrolled(item, 0f, 0);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void onInnerScrolled() {
        if (!mSelectedDispatched && itemCount() > 0 && mRecyclerView.getChildCount() > 0) {
            mSelectedDispatched = true;
            for (int i = 0; i < mCallbacks.size(); i++) {
                mCallbacks.get(i).onPageSelected(mCurrentItem);
            }
        }
        int first = mLayoutManager.findFirstVisibleItemPosition();
        View view = first == RecyclerView.NO_POSITION ? null : mLayoutManager.findViewByPosition(first);
        if (view == null) {
            return;
        }
        int size = view.getWidth();
        int offsetPx = mRecyclerView.getPaddingLeft() - view.getLeft();
        float offset = size > 0 ? (float) offsetPx / size : 0f;
        for (int i = 0; i < mCallbacks.size(); i++) {
            mCallbacks.get(i).onPageScrolled(first, offset, offsetPx);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (int i = 0; i < mCallbacks.size(); i++) {
            mCallbacks.get(i).onPageScrollStateChanged(state);
        }
    }

    // ---------------------------------------------------------------- settings

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    // ---------------------------------------------------------------- inner recycler view

    private class PagerRecyclerView extends RecyclerView {
        private float mDownX;
        private int mDownItem;

        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        public void onChildAttachedToWindow(View child) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownX = e.getX();
                mDownItem = mCurrentItem;
            }
            boolean wasDragging = getScrollState() == SCROLL_STATE_DRAGGING;
            boolean handled = super.onTouchEvent(e);
            if (getScrollState() == SCROLL_STATE_DRAGGING) {
                ViewPager2.this.setScrollState(SCROLL_STATE_DRAGGING);
            }
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && wasDragging) {
                float delta = mDownX - e.getX();
                int size = getWidth();
                float flingDistance = 25 * getResources().getDisplayMetrics().density;
                int target;
                if (Math.abs(delta) > Math.min(flingDistance, size / 2f)) {
                    target = delta > 0 ? mDownItem + 1 : mDownItem - 1;
                } else {
                    target = mDownItem;
                }
                setCurrentItemInternal(target, true);
            }
            return handled;
        }
    }

    // ================================================================== callback

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
