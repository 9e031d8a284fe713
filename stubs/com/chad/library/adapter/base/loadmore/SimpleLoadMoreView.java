// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): the default load-more row, built in code (spinner, "load more", "no more", "failed").
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SimpleLoadMoreView extends BaseLoadMoreView {
    private static final String LOADING = "loading", COMPLETE = "complete", END = "end", FAIL = "fail";

    /**
     * The library inflates a bundled layout whose texts come from string resources and finds the
     * four views by id; this stub builds the row in code with fixed English text and finds them by
     * tag.
     */
    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setTag(LOADING);
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        root.addView(text(context, COMPLETE, "Load more"), centered());
        root.addView(text(context, END, "No more data"), centered());
        root.addView(text(context, FAIL, "Load failed, tap to retry"), centered());
        return root;
    }

    private static TextView text(Context context, String tag, String text) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setText(text);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }
}
