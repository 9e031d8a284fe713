/*
 * Places RecyclerView items left to right in rows. A new row starts when the next item's decorated
 * width would pass the width between the paddings, and the rows scroll vertically.
 * onLayoutChildren measures every adapter item, stores its frame in itemRects and groups the items
 * into FlowLine objects. It calls finishLine to close each row, which also centres shorter items
 * vertically within that row. layoutLines then attaches each stored view at its frame, shifted up
 * by scrollOffset. scrollVerticallyBy clamps scrollOffset using totalContentHeight, so a layout
 * pass must run first for its bounds to mean anything.
 */
package com.library.flowlayout;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each onLayoutChildren call rebuilds lines, itemRects and currentLine from scratch. scrollOffset
 * outlives those passes and is reset to zero only when the adapter becomes empty.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * 视图实例
     */
    public final FlowLayoutManager self = this;
    /**
     * 视图宽度
     */
    public int viewWidth;
    /**
     * 视图高度
     */
    public int viewHeight;
    /**
     * 视图左边距
     */
    public int paddingLeft;
    /**
     * 视图右边距
     */
    public int paddingRight;
    /**
     * 视图顶部边距
     */
    public int paddingTop;
    /**
     * 可用宽度
     */
    public int usableWidth;
    /**
     * 当前滑动偏移量
     */
    public int scrollOffset = 0;
    /**
     * 总内容高度
     */
    public int totalContentHeight = 0;
    /**
     * 当前流式布局行
     */
    public FlowLine currentLine = new FlowLine();
    /**
     * 流式布局行列表
     */
    public List<FlowLine> lines = new ArrayList<>();
    /**
     * 每个项目的矩形坐标
     */
    public SparseArray<Rect> itemRects = new SparseArray<>();

    /**
     * 构造函数
     * 初始化流式布局管理器并启用自动测量
     */
    public FlowLayoutManager() {
        // Auto-measure lets RecyclerView run this layout during its own measure pass and size
        // itself from the laid-out children when its size is not exact.
        setAutoMeasureEnabled(true);
    }

    /**
     * 流式布局行类
     */
    public class FlowLine {
        /**
         * 行顶部位置
         */
        public float top;
        /**
         * 行高度
         */
        public float height;
        /**
         * 行内项目列表
         */
        public List<FlowItem> items = new ArrayList<>();

        /**
         * 添加项目到该行
         * 
         * @param item 流式布局项目
         */
        public void addItem(FlowItem item) {
            // Items are appended in adapter order, because onLayoutChildren walks positions
            // upward.
            items.add(item);
        }

        /**
         * 设置行顶部位置
         * 
         * @param top 顶部位置
         */
        public void setTop(float top) {
            // onLayoutChildren calls setTop and setHeight after every addItem, so the line always
            // reflects its latest item.
            this.top = top;
        }

        /**
         * 设置行高度
         * 
         * @param height 行高度
         */
        public void setHeight(float height) {
            // Holds the running maximum of item heights in the row; finishLine uses it to compute
            // each item's centring gap.
            this.height = height;
        }
    }

    /**
     * 流式布局项目类
     */
    public class FlowItem {
        /**
         * 项目高度
         */
        public int height;
        /**
         * 项目视图
         */
        public View view;
        /**
         * 项目矩形坐标
         */
        public Rect rect;

        /**
         * 构造函数
         * 
         * @param height 项目高度
         * @param view 项目视图
         * @param rect 项目矩形坐标
         */
        public FlowItem(int height, View view, Rect rect) {
            // height is the decorated measured height, and rect is the same Rect instance stored
            // in itemRects, so a change made through either reference is visible through both.
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        /**
         * 设置项目矩形坐标
         * 
         * @param rect 项目矩形坐标
         */
        public void setRect(Rect rect) {
            // finishLine passes the Rect it has just stored in itemRects, which keeps the two
            // references pointing at one object.
            this.rect = rect;
        }
    }

    /**
     * 布局所有行及其项目
     * 
     * @param recycler 视图回收器
     * @param state 视图状态
     */
    public final void layoutLines(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // There is nothing to place when the adapter is empty, and nothing is placed when
        // state.isPreLayout() is true.
        if (state.isPreLayout() || getItemCount() == 0)
            return;

        // 当前可见区域（未使用）
        Rect displayFrame = new Rect(getPaddingLeft(), getPaddingTop() + scrollOffset, getWidth() - getPaddingRight(),
                scrollOffset + getHeight() - getPaddingBottom());

        // 遍历缓存好的rect，按照坐标添加子view
        for (int i = 0; i < lines.size(); i++) {
            // Rows come in the order finishLine appended them, which is top to bottom.
            FlowLine line = lines.get(i);
            float top = line.top;
            List<FlowItem> data = line.items;
            for (int j = 0; j < data.size(); j++) {
                View scrap = data.get(j).view;
                // Views are measured again here before being attached, using the same zero
                // extra-space arguments as the layout pass.
                measureChildWithMargins(scrap, 0, 0);
                addView(scrap);

                Rect r = data.get(j).rect;
                // Frames are in content coordinates, and subtracting scrollOffset turns them into
                // screen coordinates. For example, a frame top of 500 with scrollOffset 200 is
                // placed at 300.
                layoutDecoratedWithMargins(scrap, r.left, r.top - scrollOffset, r.right, r.bottom - scrollOffset);
            }
        }
    }

    /**
     * 生成默认布局参数
     * 
     * @return 默认布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without RecyclerView layout params get wrap_content in both directions, so
        // their measured size comes from their content.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 完成当前行的布局
     * 调整项目位置并添加到行列表中
     */
    public final void finishLine() {
        // Each item is moved down by half the gap between the row height and its own height. For
        // example, a row top of 100, a row height of 60 and an item height of 20 give a new top of
        // 120.
        List<FlowItem> lineViews = currentLine.items;
        for (int i = 0; i < lineViews.size(); i++) {
            FlowItem flowItem = lineViews.get(i);
            View view = flowItem.view;
            // getPosition maps the attached view back to its adapter position, which is the key
            // used in itemRects.
            int pos = getPosition(view);

            // The tallest item has a zero gap, so its top already equals the centred value and it
            // is left untouched.
            if (itemRects.get(pos).top < currentLine.top + ((currentLine.height - lineViews.get(i).height) / 2)) {
                Rect frame = itemRects.get(pos);
                if (frame == null) {
                    frame = new Rect();
                }
                // The centring sum is done in float and cast to int, which truncates. For example,
                // a top of 100 plus a gap of (35 - 20) / 2 = 7.5 becomes 107.
                frame.set(itemRects.get(pos).left, (int) (currentLine.top + (currentLine.height - lineViews.get(i).height) / 2), itemRects.get(pos).right,
                        (int) (currentLine.top + (currentLine.height - lineViews.get(i).height) / 2 + getDecoratedMeasuredHeight(view)));
                itemRects.put(pos, frame);
                flowItem.setRect(frame);
                lineViews.set(i, flowItem);
            }
        }
        currentLine.items = lineViews;
        // currentLine is replaced rather than cleared, because lines keeps a reference to the
        // finished row object.
        lines.add(currentLine);
        currentLine = new FlowLine();
    }

    /**
     * 获取可用高度
     * 计算视图可用于内容的实际高度
     * 
     * @return 可用高度
     */
    public final int getUsableHeight() {
        // The height between top and bottom padding. It serves as the minimum content height and
        // as the viewport size in the scroll clamp.
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    /**
     * 重写onLayoutChildren方法，实现流式布局
     * 
     * @param recycler 视图回收器
     * @param state 视图状态
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rows and frames are rebuilt on every pass, but scrollOffset is kept so the content stays
        // at its scrolled position.
        totalContentHeight = 0;
        int lineTop = getPaddingTop();
        currentLine = new FlowLine();
        lines.clear();
        itemRects.clear();
        removeAllViews();
        // With no items, scrollOffset returns to zero so later content starts at the top.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }

        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        // 分离视图
        detachAndScrapAttachedViews(recycler);

        // After removeAllViews and detachAndScrapAttachedViews no children remain, so size and
        // padding are re-read on each full pass.
        if (getChildCount() == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            usableWidth = viewWidth - paddingLeft - paddingRight;
        }

        /**当前行的宽度**/
        int lineWidth = 0;
        /**当前行的高度**/
        int lineHeight = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            // The recycler supplies a bound view for each position, and every position is visited
            // in order.
            View scrap = recycler.getViewForPosition(i);
            // A GONE item gets no frame and takes up no width; if it is the last item, the open
            // row is still closed and counted.
            if (View.GONE == scrap.getVisibility()) {
                if (i == count - 1) {
                    finishLine();
                    totalContentHeight += lineHeight;
                }
                continue;
            }

            // 测量子视图
            measureChildWithMargins(scrap, 0, 0);

            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            // An item fits when the new total stays within usableWidth. With a usableWidth of 300
            // and a lineWidth of 250, a width of 50 fits (300 <= 300) but a width of 51 wraps.
            if (lineWidth + width <= usableWidth) {
                // 一行未摆满，放置View
                int lineLeft = lineWidth + paddingLeft;
                Rect frame = itemRects.get(i);
                if (frame == null) {
                    frame = new Rect();
                }
                // 为此布局孩子
                frame.set(lineLeft, lineTop, lineLeft + width, lineTop + height);

                itemRects.put(i, frame);
                lineWidth += width;
                // The row height grows to the tallest item placed so far.
                lineHeight = Math.max(lineHeight, height);

                currentLine.addItem(new FlowItem(height, scrap, frame));
                currentLine.setTop(lineTop);
                currentLine.setHeight(lineHeight);

            } else {
                // 行已排满，换行（未处理单个子视图宽于可用宽度的情况）
                finishLine();

                // 下一行顶部为上一行顶部加行高
                lineTop += lineHeight;

                // totalContentHeight sums the heights of closed rows.
                totalContentHeight += lineHeight;
                // 为此布局孩子
                int lineLeft = paddingLeft;
                Rect frame = itemRects.get(i);
                if (frame == null) {
                    frame = new Rect();
                }
                frame.set(lineLeft, lineTop, lineLeft + width, lineTop + height);

                itemRects.put(i, frame);
                // 重新设置行宽、行高
                lineWidth = width;
                lineHeight = height;

                currentLine.addItem(new FlowItem(height, scrap, frame));
                currentLine.setTop(lineTop);
                currentLine.setHeight(lineHeight);
            }
            // The last item closes its row. For example, rows of 40 and 60 give a
            // totalContentHeight of 100 before the minimum-height clamp.
            if (i == getItemCount() - 1) {
                finishLine();
                totalContentHeight += lineHeight;
            }

        }
        // 内容总高度不能小于可用高度
        totalContentHeight = Math.max(totalContentHeight, getUsableHeight());
        // 布局子视图
        layoutLines(recycler, state);
    }

    /**
     * 垂直滚动方法，实现滑动效果
     * 
     * @param dy 垂直滚动距离
     * @param recycler 视图回收器
     * @param state 视图状态
     * @return 实际滚动的距离
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // travel is clamped so scrollOffset stays between 0 and totalContentHeight minus the
        // usable height. For example, with content 1000, usable 400, offset 550 and dy 100, the
        // total 650 exceeds 600, so travel becomes 50.
        int travel = dy;
        if (scrollOffset + dy < 0) {
            // 如果滑动到最顶部
            travel = -scrollOffset;
        } else if (scrollOffset + dy > totalContentHeight - getUsableHeight()) {
            // 如果滑动到最底部
            travel = totalContentHeight - getUsableHeight() - scrollOffset;
        }
        // 移动
        scrollOffset += travel;
        // Children move opposite to travel. Returning a travel smaller than dy tells RecyclerView
        // the edge was reached.
        offsetChildrenVertical(-travel);
        layoutLines(recycler, state);
        return travel;
    }

    /**
     * 表示布局管理器可以垂直滚动
     * 
     * @return true表示可以垂直滚动
     */
    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is enabled; horizontal scrolling stays at the LayoutManager
        // default.
        return true;
    }
}
