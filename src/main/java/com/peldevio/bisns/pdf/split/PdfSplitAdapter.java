/*
 * Binds PdfPage items to page rows that show a thumbnail, a 1-based page number and a selection
 * checkbox, and registers the checkbox and thumbnail views for child clicks. A full bind hands the
 * thumbnail view to checkListener and wires the checkbox to write straight into item.selected.
 * Partial binds with payloads either apply a PageThumbnail bitmap or, after a
 * SelectionChangedEvent, refresh the checkbox from item.selected.
 */
package com.peldevio.bisns.pdf.split;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import java.util.List;

import listener.PageCheckListener;

import payload.PageThumbnail;
import payload.SelectionChangedEvent;

import model.PdfPage;

public class PdfSplitAdapter extends BaseQuickAdapter<PdfPage, BaseViewHolder> {
    public PageCheckListener checkListener;

    public PdfSplitAdapter() {
        super(R.layout.item_pdf_page);
        addChildClickViewIds(R.id.iv_checkbox);
        addChildClickViewIds(R.id.iv_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PdfPage item) {
        ImageView vIcon = helper.getView(R.id.iv_view);
        TextView vPageIndex = helper.getView(R.id.tv_index);
        CheckBox cbPageCheck = helper.getView(R.id.cell_data);
        int pageIndex = item.index;
        // Without a listener the thumbnail view is left untouched; with one, it receives the page
        // index together with the view.
        if (checkListener != null) {
            checkListener.onThumbnailBound(pageIndex, vIcon);
        }
        // Clearing the listener first stops setChecked from firing the listener left by an earlier
        // bind of this recycled row, which would write the new state into that earlier item.
        cbPageCheck.setOnCheckedChangeListener(null);
        cbPageCheck.setChecked(item.selected);
        cbPageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.selected = isChecked;
            }
        });
        // The index is zero-based, so index 0 shows as "1".
        vPageIndex.setText(String.valueOf(pageIndex + 1));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PdfPage item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof PageThumbnail) {
                PageThumbnail thumbnail = (PageThumbnail) payload;
                ImageView vIcon = helper.getView(R.id.iv_view);
                Object tag = vIcon.getTag();
                // The bitmap is applied only when the view carries an Integer tag equal to the
                // payload's index; a view with no Integer tag or a different one keeps its current
                // image.
                if (tag instanceof Integer && ((int) tag == thumbnail.index)) {
                    vIcon.setImageBitmap(thumbnail.bitmap);
                }
            } else if (payload instanceof SelectionChangedEvent) {
                CheckBox cbPageCheck = helper.getView(R.id.cell_data);
                cbPageCheck.setChecked(item.selected);
            }
        }
    }

    public void setCheckListener(PageCheckListener checkListener) {
        this.checkListener = checkListener;
    }
}
