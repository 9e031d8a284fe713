/*
 * Binds each language entry to a row with its name and a checkbox, and writes every checkbox
 * change straight back onto the entry's selected flag, so the entries themselves hold the user's
 * choices.
 */
package com.peldevio.bisns.main.setting.language;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import locale.LanguageItem;

public class LanSelAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    protected LanSelAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LanguageItem item) {
        TextView textView = (TextView) holder.getView(R.id.tv_img_format_convert);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        textView.setText(item.getName());
        // Detach the old listener first: setChecked fires the listener, and on a recycled row that
        // would write this item's state into the previously bound item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                item.setSelected(checked);
            }
        });
    }
}
