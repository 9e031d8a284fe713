// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): callback the adapter fires from a row's view.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
