/*
 * Renders novel text rows and holds the reader's font size and line spacing, which are loaded from
 * preferences when the adapter is built. convert applies the current size, spacing and color to
 * each type-0 row as it binds. The step methods move one setting within fixed bounds and save it
 * under the same preference key, so the next adapter built starts from the saved value. They do
 * not rebind rows, so rows already on screen keep their old styling until convert runs for them
 * again.
 */
package com.peldevio.bisns.novel.reader.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;

import app.config2.PrefConstants;
import app.util.SpUtil;
import reader.NovelItem;

public class TxtReaderAdapter extends BaseMultiItemQuickAdapter<NovelItem,
        BaseViewHolder> {

    public int fontSize;
    public float lineSpaceAdd;
    public float lineSpaceMult;
    public int textColorRes = R.color.black;

    public TxtReaderAdapter() {
        String prefsName = PrefConstants.PREF_NAME;
        // Defaults apply only when a key is absent. Stored values are used as read, without
        // clamping to the bounds that the step methods keep.
        fontSize = SpUtils.getInt2(prefsName, "key_novel_font_size", 20);
        lineSpaceAdd = SpUtil.getFloat2(prefsName,
                "key_novel_line_space_add", 2f);
        lineSpaceMult = SpUtil.getFloat2(prefsName,
                "key_novel_line_space_mult", 1.3f);
        // Only type 0 is registered, and convert styles only that type.
        addItemType(0, R.layout.item_novel_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NovelItem
            item) {
        if (item.getItemType() == 0) {
            TextView textView = baseViewHolder.getView(R.id.tv_novel_item_txt);
            textView.setText(item.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            textView.setLineSpacing(lineSpaceAdd, lineSpaceMult);
            textView.setTextColor(AppContext.getContext().getResources().getColor
                    (textColorRes));
        }
    }

    public void increaseLineSpace() {
        // From the 1.3 default, two steps reach about 1.5 and the check then blocks further
        // growth. The float additions make these values approximate.
        if (lineSpaceMult >= 1.5f) {
            return;
        }
        lineSpaceMult += 0.1f;
        String prefsName = PrefConstants.PREF_NAME;
        SpUtil.putFloat(prefsName, "key_novel_line_space_mult",
                lineSpaceMult);
    }

    public void decreaseLineSpace() {
        if (lineSpaceMult <= 1.0f) {
            return;
        }
        lineSpaceMult -= 0.1f;
        String prefsName = PrefConstants.PREF_NAME;
        SpUtil.putFloat(prefsName, "key_novel_line_space_mult",
                lineSpaceMult);
    }

    public void decreaseFontSize() {
        // Font size moves one sp per call within 10 to 30. At a bound the call returns without
        // saving anything.
        if (fontSize <= 10) {
            return;
        }
        fontSize--;
        String prefsName = PrefConstants.PREF_NAME;
        SpUtils.putInt(prefsName, "key_novel_font_size", fontSize);
    }

    public void increaseFontSize() {
        if (fontSize >= 30) {
            return;
        }
        fontSize++;
        String prefsName = PrefConstants.PREF_NAME;
        SpUtils.putInt(prefsName, "key_novel_font_size", fontSize);
    }

    /**
     * The color is not saved to preferences and, like the other settings, takes effect only at the
     * next bind.
     */
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }
}
