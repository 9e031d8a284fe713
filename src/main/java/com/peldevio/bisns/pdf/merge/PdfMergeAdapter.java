/*
 * Binds each PDF chosen for merging to a row showing its 1-based position, file name, modification
 * date and size, reading the file at item.path on every full bind. The delete panel is registered
 * as a child-click view, so its taps go to the adapter's child-click listener rather than the row
 * click. A partial bind carrying OrderChangedPayload only rewrites the position number, which lets
 * PdfMergeItemDragCallback renumber rows after a drag without a full rebind.
 */
package com.peldevio.bisns.pdf.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import dateutil.DateFormatUtils;

import java.io.File;
import java.util.List;

import fileutil.FileComparators;

import payload.OrderChangedPayload;

import pdfitem.PdfMergeItem;

public class PdfMergeAdapter extends BaseQuickAdapter<PdfMergeItem, BaseViewHolder> {

    public PdfMergeAdapter() {
        super(R.layout.item_pdf_merge_selected);
        // Registering panelDelete makes taps on it reach the child-click listener.
        addChildClickViewIds(R.id.panelDelete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PdfMergeItem item) {
        // Name, date and size are read from disk on each bind; for a missing file java.io.File
        // reports 0 for both lastModified and length.
        File file = new File(item.path);
        ViewGroup panelDelete = holder.getView(R.id.panelDelete);
        TextView txvIndex = holder.getView(R.id.txvIndex);

        ImageView ivThumb = holder.getView(R.id.ivThumb);
        ImageView ivSelect = holder.getView(R.id.ivSelect);

        TextView txvName = holder.getView(R.id.txvName);
        TextView txvDate = holder.getView(R.id.txvDate);
        TextView txvSize = holder.getView(R.id.txvSize);

        // indexOf searches the current list for the first equal item, so the number follows list
        // order; for example, the third item has index 2 and shows 3.
        txvIndex.setText(String.valueOf(getData().indexOf(item) + 1));

        // Editable and unselected rows show the delete panel; editable selected rows hide it;
        // non-editable rows keep the select icon's space with INVISIBLE and hide the delete panel.
        if (item.editable) { // 可编辑的
            ivSelect.setVisibility(View.VISIBLE);
            if (!item.selected) { // 没有选中
                panelDelete.setVisibility(View.VISIBLE);
            } else {
                panelDelete.setVisibility(View.GONE);
            }
        } else {
            ivSelect.setVisibility(View.INVISIBLE);
            panelDelete.setVisibility(View.GONE);
        }

        txvName.setText(file.getName());
        txvDate.setText(DateFormatUtils.formatDate(file.lastModified()));
        txvSize.setText(FileComparators.formatFileSize(file.length()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PdfMergeItem item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only OrderChangedPayload is handled: it refreshes the number from the item's current
        // index, leaving the other views as they are.
        for (Object payload : payloads) {
            if (payload instanceof OrderChangedPayload) { // 拖动调整顺序的payload
                TextView txvIndex = holder.getView(R.id.txvIndex);
                txvIndex.setText(String.valueOf(getData().indexOf(item) + 1));
            }
        }
    }

}
