/*
 * Binds each format option to a list row: the label shows the option's display name, and the row
 * background and text colour switch between selected and default styles according to its selected
 * flag.
 */
package app.imageformat;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FormatAdapter extends BaseQuickAdapter {

    public FormatAdapter(){
        super(R.layout.f_format_item);
    }

    public void convertItem(BaseViewHolder helper, FormatOption item) {
        ViewGroup root = helper.getView(R.id.tag_root);
        TextView nameTv = helper.getView(R.id.tag_name);
        nameTv.setText(item.getDisplayName());
        if (item.selected) {
            root.setBackgroundResource(R.drawable.bg_label_selected);
            nameTv.setTextColor(MainApp.getInstance().getResources().getColor(R.color.white));
        } else {
            root.setBackgroundResource(R.drawable.bg_label_default);
            nameTv.setTextColor(MainApp.getInstance().getResources().getColor(R.color.gray_7C7C7C));
        }
    }

    /**
     * The base adapter passes untyped items, so every item given to this adapter must be a
     * FormatOption or this cast throws.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder, (FormatOption) o);
    }
}
