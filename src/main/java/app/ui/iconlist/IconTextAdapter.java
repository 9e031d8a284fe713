/*
 * Shows FileCategory items as rows made of an icon and a text label, using listitem_icon_label.
 * The base adapter calls convert for each row it binds, and convert casts the item and passes it
 * to bindIcon.
 */
package app.ui.iconlist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filetype.FileCategory;

public class IconTextAdapter extends BaseQuickAdapter {
    public IconTextAdapter() {
        super(R.layout.listitem_icon_label);
    }

    public void bindIcon(BaseViewHolder baseViewHolder, FileCategory fileCategory) {
        ImageView iconView = (ImageView) baseViewHolder.getView(R.id.imageView);
        TextView labelView = (TextView) baseViewHolder.getView(R.id.textView);
        int iconRes = fileCategory.getIconRes();
        // A zero resource id skips setImageResource, so the image view keeps whatever image it
        // already holds.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        labelView.setText(fileCategory.getLabel());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindIcon(baseViewHolder, (FileCategory) item);
    }
}
