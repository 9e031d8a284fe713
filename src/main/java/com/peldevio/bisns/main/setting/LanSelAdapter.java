/*
 * Binds each LanguageItem row to a name label and a check box, and writes every change of the box
 * back into the item, so the selection is kept in the data list and not in the recycled views.
 */
package com.peldevio.bisns.main.setting;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import language.LanguageItem;

public class LanSelAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, LanguageItem item) {
        TextView name = holder.getView(R.id.name);
        CheckBox selector = holder.getView(R.id.selecter);
        name.setText(item.getName());
        // The listener is cleared first because a recycled holder still carries the listener of
        // the item it showed before; without this, setChecked below would change that earlier
        // item's selection.
        selector.setOnCheckedChangeListener(null);
        selector.setChecked(item.isSelected());
        selector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
            }
        });
    }

    protected LanSelAdapter() {
        super(0);
    }
}
