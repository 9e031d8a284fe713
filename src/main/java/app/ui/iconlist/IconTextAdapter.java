package app.ui.iconlist;

import android.widget.ImageView;
import android.widget.TextView;

import c3.b_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filetype.FileCategory;

/**
 * Shows one FileCategory per row as an icon and a label.
 */
public class IconTextAdapter extends b_2 {
    public IconTextAdapter() {
        super(R.layout.listitem_icon_label);
    }

    public void bindIcon(BaseViewHolder baseViewHolder, FileCategory fileCategory) {
        ImageView iconView = (ImageView) baseViewHolder.getView(R.id.imageView);
        TextView labelView = (TextView) baseViewHolder.getView(R.id.textView);
        int iconRes = fileCategory.getIconRes();
        // Resource id 0 is never valid on Android, so the image view keeps what it already shows.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        labelView.setText(fileCategory.getLabel());
    }

    @Override
    public void p(BaseViewHolder baseViewHolder, Object item) {
        bindIcon(baseViewHolder, (FileCategory) item);
    }
}
