/*
 * Supplies the footer for the load-more module: it inflates one layout and returns, by id, the
 * child view for each load-more state.
 */
package recyclerrefresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;


public final class LoadMoreLoadingView extends BaseLoadMoreView {

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(com.peldevio.common.R.id.load_more_loading_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(com.peldevio.common.R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(com.peldevio.common.R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(com.peldevio.common.R.id.load_more_load_loading_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the footer itself; the parent is
        // passed only so its layout params are resolved.
        return LayoutInflater.from(parent.getContext()).inflate(com.peldevio.common.R.layout.def_recycler_refresh_loadmore_view, parent, false);
    }

}
