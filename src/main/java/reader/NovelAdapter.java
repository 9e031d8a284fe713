/*
 * Binds novel text rows in a RecyclerView, styling them with a font size and line spacing read
 * from preferences at construction. The adjust methods clamp each setting and save it, but they
 * change only the field, so a row shows the new value the next time it is bound. convert(Object)
 * casts to NovelItem and delegates, and rows whose type is not content are left unstyled.
 */
package reader;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import app.config2.PrefConstants;
import app.util.SpUtil;

public class NovelAdapter extends BaseMultiItemQuickAdapter {

    public int textColorRes = R.color.colorContent1;
    public int fontSize;
    public float lineSpaceAdd;
    public float lineSpaceMult;

    public NovelAdapter() {
        // First-run defaults are 20 sp, 2 px of extra line spacing and a 1.3 multiplier.
        fontSize = SpUtils.getInt2(PrefConstants.PREF_NAME, "key_novel_font_size", 20);
        lineSpaceAdd = SpUtil.getFloat2(PrefConstants.PREF_NAME, "key_novel_line_space_add", 2f);
        lineSpaceMult = SpUtil.getFloat2(PrefConstants.PREF_NAME, "key_novel_line_space_mult", 1.3f);

        // Only the content type gets a layout, and a NovelItem's itemType starts at 0, which
        // equals TYPE_CONTENT.
        addItemType(TYPE_CONTENT, R.layout.item_novel);
    }

    public void convert(BaseViewHolder helper, NovelItem item) {
        if (item.getItemType() != TYPE_CONTENT) {
            return;
        }
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textView.setLineSpacing(lineSpaceAdd, lineSpaceMult);
        // The color is resolved on every bind, so a call to setTextColorRes applies to rows bound
        // after it.
        textView.setTextColor(AppContext.getContext().getResources().getColor(textColorRes));
    }

    public void increaseLineSpacing() {
        // Moves in steps of 0.1 and refuses once the multiplier is at or above 1.5;
        // decreaseLineSpacing refuses at or below 1.
        if (lineSpaceMult >= 1.5) {
            return;
        }
        lineSpaceMult += 0.1f;
        SpUtil.putFloat(PrefConstants.PREF_NAME, "key_novel_line_space_mult", lineSpaceMult);
    }

    public void decreaseLineSpacing() {
        if (lineSpaceMult <= 1) {
            return;
        }
        lineSpaceMult -= 0.1f;
        SpUtil.putFloat(PrefConstants.PREF_NAME, "key_novel_line_space_mult", lineSpaceMult);
    }

    public void decreaseFontSize() {
        // Font size moves one sp at a time within 10 to 30, so from the default of 20 there are
        // ten steps each way.
        if (fontSize <= 10) {
            return;
        }
        fontSize--;
        SpUtils.putInt(PrefConstants.PREF_NAME, "key_novel_font_size", fontSize);
    }

    public void increaseFontSize() {
        if (fontSize >= 30) {
            return;
        }
        fontSize++;
        SpUtils.putInt(PrefConstants.PREF_NAME, "key_novel_font_size", fontSize);
    }

    public static final int TYPE_CONTENT = 0;

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert(helper, (NovelItem) item);
    }
}
