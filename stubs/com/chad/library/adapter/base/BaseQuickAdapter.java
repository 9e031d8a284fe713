// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): a RecyclerView adapter that inflates a layout per item and binds it through convert, with header, empty view, load-more row and item/child click listeners.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private boolean isUseEmpty = true;
    private boolean headerWithEmptyEnable = false;
    private boolean animationEnable = false;
    private int mLastPosition = -1;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();

    private BaseLoadMoreModule mLoadMoreModule;

    private Context context;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        // Only LoadMoreModule is detected; BRVAH also sets up its up-fetch and draggable modules
        // when the adapter implements them.
        if (this instanceof LoadMoreModule) {
            mLoadMoreModule = ((LoadMoreModule) this).addLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    // ---- binding ----

    protected abstract void convert(VH holder, T item);

    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    protected int getDefItemCount() {
        return data.size();
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Empty mode counts the empty view plus an optional header; BRVAH can also count a footer
        // here.
        if (hasEmptyView()) {
            return headerWithEmptyEnable && hasHeaderLayout() ? 2 : 1;
        }
        int loadMoreCount = mLoadMoreModule != null && mLoadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + getDefItemCount() + getFooterLayoutCount() + loadMoreCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            boolean header = headerWithEmptyEnable && hasHeaderLayout();
            if (position == 0) {
                return header ? HEADER_VIEW : EMPTY_VIEW;
            }
            return header && position == 1 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        boolean hasHeader = hasHeaderLayout();
        if (hasHeader && position == 0) {
            return HEADER_VIEW;
        }
        int adjPosition = hasHeader ? position - 1 : position;
        int dataSize = data.size();
        if (adjPosition < dataSize) {
            return getDefItemViewType(adjPosition);
        }
        // Any position past the data is the load-more row, since footers are not supported; BRVAH
        // checks for a footer row first.
        return LOAD_MORE_VIEW;
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        switch (viewType) {
            case LOAD_MORE_VIEW: {
                View view = mLoadMoreModule.getLoadMoreView().getRootView(parent);
                VH holder = createBaseViewHolder(view);
                mLoadMoreModule.setupViewHolder(holder);
                return holder;
            }
            case HEADER_VIEW:
                detach(mHeaderLayout);
                return createBaseViewHolder(mHeaderLayout);
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                return createBaseViewHolder(mEmptyLayout);
            default: {
                VH viewHolder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(viewHolder, viewType);
                onItemViewHolderCreated(viewHolder, viewType);
                return viewHolder;
            }
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder; BRVAH instantiates the holder subclass declared as
        // VH by reflection.
        return (VH) new BaseViewHolder(view);
    }

    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                mLoadMoreModule.getLoadMoreView().convert(holder, position, mLoadMoreModule.getLoadMoreStatus());
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                mLoadMoreModule.getLoadMoreView().convert(holder, position, mLoadMoreModule.getLoadMoreStatus());
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup defSpanSizeLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Fixed rows always take the full span; BRVAH can also let header or footer
                    // rows flow as single cells and accept a custom span lookup.
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    return defSpanSizeLookup == null ? 1 : defSpanSizeLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        // A fixed 300 ms alpha fade; BRVAH lets the animation be chosen and gives fixed rows full
        // span in a staggered grid.
        if (animationEnable && !isFixedViewType(holder.getItemViewType())
                && holder.getLayoutPosition() > mLastPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastPosition = holder.getLayoutPosition();
        }
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    // ---- clicks ----

    protected void bindViewClickListener(VH viewHolder, int viewType) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                setOnItemClick(v, position - getHeaderLayoutCount());
            });
        }
        if (mOnItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                return setOnItemLongClick(v, position - getHeaderLayoutCount());
            });
        }
        if (mOnItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View childView = viewHolder.itemView.findViewById(id);
                if (childView == null) {
                    continue;
                }
                if (!childView.isClickable()) {
                    childView.setClickable(true);
                }
                childView.setOnClickListener(v -> {
                    int position = viewHolder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setOnItemChildClick(v, position - getHeaderLayoutCount());
                });
            }
        }
    }

    protected void setOnItemClick(View v, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, v, position);
        }
    }

    protected boolean setOnItemLongClick(View v, int position) {
        return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(this, v, position);
    }

    protected void setOnItemChildClick(View v, int position) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }


    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /**
     * Ids are only stored; no child long-click listeners are attached here, whereas BRVAH wires
     * these views to its child long-click listener.
     */
    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childLongClickViewIds.add(id);
        }
    }

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }


    public int getItemPosition(T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        if (mRecyclerView == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        return mRecyclerView;
    }

    public RecyclerView getRecyclerViewOrNull() {
        return mRecyclerView;
    }

    public void setNewInstance(List<T> list) {
        if (list == this.data) {
            return;
        }
        this.data = list == null ? new ArrayList<>() : list;
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        mLastPosition = -1;
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    @Deprecated
    public void setNewData(List<T> data) {
        setNewInstance(data);
    }

    public void setList(Collection<? extends T> list) {
        if (list != this.data) {
            this.data.clear();
            if (list != null && !list.isEmpty()) {
                this.data.addAll(list);
            }
        } else if (list != null && !list.isEmpty()) {
            List<T> newList = new ArrayList<>(list);
            this.data.clear();
            this.data.addAll(newList);
        } else {
            this.data.clear();
        }
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        mLastPosition = -1;
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    public void setData(int index, T item) {
        if (index >= this.data.size()) {
            return;
        }
        this.data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(int position, T item) {
        this.data.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(T item) {
        this.data.add(item);
        notifyItemInserted(this.data.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, Collection<? extends T> newData) {
        this.data.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(Collection<? extends T> newData) {
        this.data.addAll(newData);
        notifyItemRangeInserted(this.data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void removeAt(int position) {
        if (position >= data.size()) {
            return;
        }
        this.data.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, this.data.size() - internalPosition);
    }

    @Deprecated
    public void remove(int position) {
        removeAt(position);
    }

    public void remove(T item) {
        int index = this.data.indexOf(item);
        if (index == -1) {
            return;
        }
        removeAt(index);
    }

    protected void compatibilityDataSizeChanged(int size) {
        if (this.data.size() == size) {
            notifyDataSetChanged();
        }
    }

    // ---- header ----

    public int addHeaderView(View view) {
        return addHeaderView(view, -1, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index, int orientation) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(view.getContext());
            mHeaderLayout.setOrientation(orientation);
            mHeaderLayout.setLayoutParams(orientation == LinearLayout.VERTICAL
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int childCount = mHeaderLayout.getChildCount();
        int mIndex = index < 0 || index > childCount ? childCount : index;
        mHeaderLayout.addView(view, mIndex);
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return mIndex;
    }


    public void removeHeaderView(View header) {
        if (!hasHeaderLayout()) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    private int getHeaderViewPosition() {
        if (hasEmptyView()) {
            return headerWithEmptyEnable ? 0 : -1;
        }
        return 0;
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }


    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        // Always 0 here, as footers are not supported; BRVAH counts 1 when its footer layout has
        // children.
        return 0;
    }

    // ---- empty view ----

    public void setEmptyView(View emptyView) {
        int oldItemCount = getItemCount();
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(lp != null
                    ? new RecyclerView.LayoutParams(lp.width, lp.height)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            insert = true;
        } else {
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                ViewGroup.LayoutParams own = mEmptyLayout.getLayoutParams();
                own.width = lp.width;
                own.height = lp.height;
                mEmptyLayout.setLayoutParams(own);
            }
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        isUseEmpty = true;
        if (insert && hasEmptyView()) {
            int position = headerWithEmptyEnable && hasHeaderLayout() ? 1 : 0;
            if (getItemCount() > oldItemCount) {
                notifyItemInserted(position);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setEmptyView(int layoutResId) {
        if (mRecyclerView != null) {
            View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
            setEmptyView(view);
        }
    }

    public boolean hasEmptyView() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return false;
        }
        if (!isUseEmpty) {
            return false;
        }
        return data.isEmpty();
    }


    // ---- load more ----

    public BaseLoadMoreModule getLoadMoreModule() {
        if (mLoadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return mLoadMoreModule;
    }
}
