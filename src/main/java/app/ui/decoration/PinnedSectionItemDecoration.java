/*
 * RecyclerView decoration that reserves and draws item dividers and keeps a copy of the current
 * section header pinned at the top. A header is any item whose view type equals headerViewType.
 * Each onDraw calls layoutHeader, which finds the nearest header at or above the first visible
 * item, binds a separate view holder for it, then measures and lays it out. onDrawOver paints that
 * copy shifted by headerOffset, so the next header pushes it up. An adapter observer clears the
 * cached header on any data change.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.oushangfeng.pinnedsectionitemdecoration.R;

import androidx.core.content.ContextCompat;
import divider.DividerDrawer;
import recycler.PositionScrollListener;

public class PinnedSectionItemDecoration extends RecyclerView.ItemDecoration {
    public RecyclerView.Adapter adapter;
    public Rect bounds;
    public boolean enabled;
    /**
     * Refreshed by layoutHeader on every onDraw; onDrawOver compares it with headerPosition to
     * decide whether to paint the pinned copy.
     */
    public int firstVisiblePosition;
    public int headerBottom;
    public int headerLeft;
    /**
     * Set in onDraw: 0 normally, negative while the next header pushes the pinned one up.
     */
    public int headerOffset;
    /**
     * -1 means no header is cached; layoutHeader rebuilds only when the header it finds is at a
     * different position.
     */
    public int headerPosition;
    public int headerRight;
    public int headerTop;
    public int headerViewType;
    /**
     * Bound copy of the header item, measured, laid out and drawn by this class rather than by the
     * RecyclerView.
     */
    public View headerView;
    public int paddingLeft;
    public int paddingTop;
    public PositionScrollListener sectionCallback;
    public boolean stickyDisabled;
    public RecyclerView recyclerView;
    public int dividerResId;
    public int[] sectionTypes;
    public boolean sticky;
    /**
     * Header margins copied in layoutHeader from MarginLayoutParams; they shrink the measured
     * width and offset where the header is drawn.
     */
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    /**
     * Loaded on first use in getItemOffsets under the same enabled flag that gates drawDividers.
     */
    public Drawable divider;

    /**
     * Only the header view type comes through the constructor; the other public fields are
     * assigned directly before build().
     */
    public static class PinnedSectionBuilder {
        public boolean enabled;
        public int dividerResId;
        public int[] sectionTypes;
        public boolean sticky;
        public int headerViewType;

        public PinnedSectionBuilder(int headerViewType) {
            this.headerViewType = headerViewType;
        }

        public PinnedSectionItemDecoration build() {
            return new PinnedSectionItemDecoration(this);
        }
    }

    /**
     * headerPosition starts at -1, so the first header layoutHeader finds is always built.
     */
    public PinnedSectionItemDecoration(final PinnedSectionItemDecoration.PinnedSectionBuilder builder) {
        this.headerPosition = -1;

        this.enabled = builder.enabled;
        this.dividerResId = builder.dividerResId;
        this.sectionTypes = builder.sectionTypes;
        this.sticky = builder.sticky;
        this.headerViewType = builder.headerViewType;
    }

    private void clearHeader() {
        this.headerPosition = -1;
        this.headerView = null;
    }


    /**
     * Called on every getItemOffsets; when the parent holds a different adapter object, it resets
     * the cached header and registers an observer on the new adapter.
     */
    private void updateAdapter(RecyclerView parent) {
        if (this.recyclerView != parent) {
            this.recyclerView = parent;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (this.adapter != adapter) {
            this.headerView = null;
            this.headerPosition = -1;
            this.adapter = adapter;
            // Every kind of change notification clears the header, since the cached copy's
            // position and bound content may no longer match the data.
            this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    clearHeader();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    clearHeader();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    clearHeader();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    clearHeader();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    clearHeader();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    clearHeader();
                }
            });
        }

    }

    // 在RecyclerView每一项ItemView的边加上divider
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Runs first so isHeaderView below queries the current adapter.
        updateAdapter(parent);

        if (enabled) {
            if (divider == null) {
                // A dividerResId of 0 falls back to the library's divider drawable; its intrinsic
                // width and height become the horizontal and vertical gaps.
                divider = ContextCompat.getDrawable(parent.getContext(), (dividerResId != 0)?dividerResId:R.drawable.divider);
            }

            // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids
            // would take the list branch.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                if (isHeaderView(parent, view)) {
                    // header全部显示divider
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                } else {
                    int spanCount = getSpanCount(parent);
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // With a 2×2 divider, the first item in a row gets (2,0,2,2) and the others
                    // (0,0,2,2), so both row edges get a divider.
                    if (isFirstInRow(parent, childAdapterPosition, spanCount)) {
                        // 每行的第一个在左边也留出divider
                        outRect.set(divider.getIntrinsicWidth(), 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
                    } else {
                        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
                    }
                }
            } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                // 每项多余留出来的一项用来显示divider
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                if (isHeaderView(parent, view)) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                } else {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Span index 0 is the leftmost column, so it gets the extra left gap like the
                    // first grid item in a row.
                    if (layoutParams.getSpanIndex() == 0) {
                        // 每行的第一个在左边也留出divider
                        outRect.set(divider.getIntrinsicWidth(), 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
                    } else {
                        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
                    }
                }
            }
        }
    }

    /**
     * Does nothing until updateAdapter has tracked an adapter. The header copy is laid out inside
     * the parent's top-left padding plus its own margins.
     */
    private void layoutHeader(RecyclerView parent) {
        if (adapter != null) {
            firstVisiblePosition = findFirstVisiblePosition(parent.getLayoutManager());
            int headerPositionTemp = findHeaderPosition(firstVisiblePosition);
            // A negative result means no header at or above the first visible item; the previous
            // header, if any, is kept.
            if (headerPositionTemp >= 0 && headerPosition != headerPositionTemp) {
                headerPosition = headerPositionTemp;
                int viewType = adapter.getItemViewType(headerPosition);
                // A fresh view holder is created on each rebuild and bound at headerPosition, so
                // it shows the same content as the real item.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent, viewType);
                adapter.bindViewHolder(viewHolder, headerPosition);
                headerView = viewHolder.itemView;
                ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();

                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    headerView.setLayoutParams(layoutParams);
                }

                int heightMode;
                int width, height;
                int widthSpec, heightSpec;

                // MATCH_PARENT measures exactly at the parent height, WRAP_CONTENT or another
                // negative value at most that height, and a fixed size exactly at that size. All
                // are then capped to the height inside the parent's padding.
                heightMode = MeasureSpec.AT_MOST;
                if (layoutParams.height < 0) {
                    switch (layoutParams.height) {
                        case ViewGroup.LayoutParams.MATCH_PARENT:
                            height = parent.getHeight();
                            heightMode = MeasureSpec.EXACTLY;
                            break;
                        case ViewGroup.LayoutParams.WRAP_CONTENT:
                        default:
                            height = parent.getHeight();
                            break;
                    }
                } else {
                    // fixed size. only header height matters; width will be just ignored
                    height = layoutParams.height;
                    heightMode = MeasureSpec.EXACTLY;
                }

                paddingLeft = parent.getPaddingLeft();
                int paddingRight = parent.getPaddingRight();
                paddingTop = parent.getPaddingTop();
                int paddingBottom = parent.getPaddingBottom();

                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;

                    marginLeft = marginLayoutParams.leftMargin;
                    marginTop = marginLayoutParams.topMargin;
                    marginRight = marginLayoutParams.rightMargin;
                    marginBottom = marginLayoutParams.bottomMargin;
                }

                // For example, a parent height of 800 with 20 top and bottom padding gives 760, so
                // a MATCH_PARENT header is measured exactly 760 high.
                int availableHeight = parent.getHeight() - paddingTop - paddingBottom;
                height = Math.min(height, availableHeight);

                // For example, a width of 1080 with 16 padding and 8 margin on each side gives an
                // exact width of 1032.
                width = parent.getWidth() - paddingLeft - paddingRight - marginLeft - marginRight;
                widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);

                headerView.measure(widthSpec, heightSpec);

                // onDrawOver translates the canvas by these same amounts, because View.draw paints
                // at the view's own origin.
                headerLeft = paddingLeft + marginLeft;
                headerRight = headerLeft + headerView.getMeasuredWidth();
                headerTop = paddingTop + marginTop;
                headerBottom = headerTop + headerView.getMeasuredHeight();

                headerView.layout(headerLeft, headerTop, headerRight, headerBottom);
            }
        }
    }

    /**
     * Clips to the parent's padded area, then draws the sides that getItemOffsets reserved. List
     * items and headers get a full divider, and grid items get bottom and right, plus left only
     * when first in their row. Staggered items always get left, bottom and right.
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        if (adapter != null) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent
                    .getHeight() - parent.getPaddingBottom());

            View itemView;
            int childCount, childAdapterPosition;

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                childCount = parent.getChildCount();
                int spanCount = getSpanCount(parent);
                for (int i = 0; i < childCount; i++) {
                    itemView = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    childAdapterPosition = parent.getChildAdapterPosition(itemView);
                    if (isHeaderView(parent, itemView)) {
                        DividerDrawer.drawFullDivider(canvas, divider, itemView, layoutParams);
                    } else {
                        if (isFirstInRow(parent, childAdapterPosition, spanCount)) {
                            DividerDrawer.drawLeftDivider(canvas, divider, itemView, layoutParams);
                        }
                        DividerDrawer.drawBottomDivider(canvas, divider, itemView, layoutParams);
                        DividerDrawer.drawRightDivider(canvas, divider, itemView, layoutParams);
                    }
                }
            } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    itemView = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    DividerDrawer.drawFullDivider(canvas, divider, itemView, layoutParams);
                }
            } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    itemView = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    if (isHeaderView(parent, itemView)) {
                        DividerDrawer.drawFullDivider(canvas, divider, itemView, layoutParams);
                    } else {
                        DividerDrawer.drawLeftDivider(canvas, divider, itemView, layoutParams);
                        DividerDrawer.drawBottomDivider(canvas, divider, itemView, layoutParams);
                        DividerDrawer.drawRightDivider(canvas, divider, itemView, layoutParams);
                    }
                }
            }
        }
    }

    /**
     * 返回位置的第一个视图元素的标题位置。
     */
    private int findHeaderPosition(int pos) {
        // Walks backward from pos, inclusive. With headers at 0 and 5, pos 7 gives 5 and pos 4
        // gives 0. It returns -1 when no header is found or pos is negative, for example
        // NO_POSITION.
        for (int adapterPosition = pos; adapterPosition >= 0; adapterPosition--) {
            if (isHeaderType(adapter.getItemViewType(adapterPosition))) {
                return adapterPosition;
            }
        }
        return -1;
    }

    /**
     * Returns -1 for layout managers without spans; it is only called from the grid branches.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        return -1;
    }

    /**
     * Counts positions after the nearest header, treating each item as one span wide. With a
     * header at 5 and 3 spans, positions 6, 9 and 12 start rows. It returns false outside grids or
     * when no header precedes the position.
     */
    private boolean isFirstInRow(RecyclerView parent, int childAdapterPosition, int spanCount) {
        int firstHeaderPosition;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            firstHeaderPosition = findHeaderPosition(childAdapterPosition);
            return firstHeaderPosition >= 0 && ((childAdapterPosition - (firstHeaderPosition + 1)) % spanCount == 0);
        }

        return false;
    }

    /**
     * A view without an adapter position, such as an item being removed, is not treated as a
     * header.
     */
    private boolean isHeaderView(RecyclerView parent, View view) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        return isHeaderType(adapter.getItemViewType(childAdapterPosition));
    }

    /**
     * 根据给定的viewType判断是否为PinnedHeader类型
     */
    private boolean isHeaderType(int viewType) {
        return headerViewType == viewType;
    }

    /**
     * A staggered grid reports one first position per span and the smallest is taken, so [4, 2, 3]
     * gives 2. Other managers give 0.
     */
    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int kMinAdapterPosition = Integer.MAX_VALUE;
            int currentKMinAdapterPosition;
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            int[] spanPositions = new int[spanCount];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanPositions);
            for (int i = 0; i < spanCount; i++) {
                currentKMinAdapterPosition = spanPositions[i];
                if (currentKMinAdapterPosition < kMinAdapterPosition) {
                    kMinAdapterPosition = currentKMinAdapterPosition;
                }
            }
            return kMinAdapterPosition;
        }
        return 0;
    }

    // 处理顶部悬挂效果
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        layoutHeader(parent);

        // Runs only when layoutHeader holds a header at or before the first visible item; the
        // bounds captured here are reused by onDrawOver.
        if (!stickyDisabled && headerView != null && firstVisiblePosition >= headerPosition) {
            bounds = canvas.getClipBounds();

            // 下一个标题顶上来时，计算当前标题的偏移量
            View view = parent.findChildViewUnder(canvas.getWidth() / 2, headerView.getTop() + headerView.getHeight());
            // The probe sits at the horizontal middle of the pinned header's bottom edge. With
            // padding and margin 0, a header height of 40 and the next header's top at 25, the
            // offset is -15, so the copy ends where the next header begins.
            if (parent.getChildAdapterPosition(view) > firstVisiblePosition && isHeaderView(parent, view)) {
                headerOffset = view.getTop() - (paddingTop + headerView.getHeight() + marginTop);
                bounds.top = paddingTop;
            } else {
                headerOffset = 0;
                bounds.top = paddingTop;
            }
            canvas.clipRect(bounds);
        }

        if (enabled) {
            drawDividers(canvas, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (stickyDisabled) {
            return;
        }
        if (headerView != null && firstVisiblePosition >= headerPosition) {
            canvas.save();
            // The clip starts at the header's top margin, so a pushed-up header is cut off instead
            // of drawing into the padding.
            bounds.top = paddingTop + marginTop;
            canvas.clipRect(bounds, Region.Op.INTERSECT);
            canvas.translate(paddingLeft + marginLeft, paddingTop + headerOffset + marginTop);
            headerView.draw(canvas);
            canvas.restore();
        }
    }
}
