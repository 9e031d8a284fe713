/*
 * Binds the segments of a breadcrumb path to item_path rows, each showing the segment name. The
 * last segment is drawn without an icon and in the theme text colour, and every other segment
 * shows its icon in grey.
 */
package com.peldevio.bisns.doc.dir;

import filedir.PathItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.file.R;

import java.util.List;

/**
 * 文件路径列表，最后一项不显示图标并使用主题色
 */
public class FilePathAdapter extends BaseQuickAdapter<PathItem, BaseViewHolder> {

    public FilePathAdapter(@Nullable List<PathItem> data) {
        super(R.layout.item_path, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PathItem item) {
        TextView t = holder.getView(R.id.item_path_name);
        ImageView i = holder.getView(R.id.item_path_icon);
        t.setText(item.name);
        // Re-evaluated on each bind, so when items are added the previously last row changes look
        // only once it is rebound.
        if (isLastItem(item)) {
            i.setVisibility(View.GONE);
            t.setTextColor(AppContext.getContext().getResources().getColor(R.color.theme_text_color));
        } else {
            i.setVisibility(View.VISIBLE);
            t.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_999999));
        }

    }

    public boolean isLastItem(PathItem item) {
        // indexOf searches by equals and returns the first match, so each call scans the list and
        // an item counts as last only if no earlier item equals it.
        return getData().indexOf(item) == getData().size() - 1;
    }
}
