/*
 * Binds `CategoryItem` rows into the category item layout for a `BaseQuickAdapter` list. `convert`
 * casts each untyped item and hands it to `bindItem`, which sets the icon and title. It shows a
 * bracketed count only for built-in items.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CategoryAdapter extends BaseQuickAdapter {
    public CategoryAdapter() {
        super(R.layout.view_category_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CategoryItem) item);
    }

    public void bindItem(BaseViewHolder helper, CategoryItem item) {
        ImageView icon = helper.getView(R.id.item_icon);
        TextView title = helper.getView(R.id.item_name);
        TextView count = helper.getView(R.id.item_count);

        icon.setImageResource(item.getIcon());

        title.setText(item.getTitle());
        // Built-in means a type below 40. For item count 7 this shows "(7)". Other items hide the
        // count with `GONE`, so it takes no space in the row.
        if(item.isBuiltIn()) {
            count.setVisibility(View.VISIBLE);
            count.setText(String.format("(%d)", item.getCount()));
        }
        else {
            count.setVisibility(View.GONE);
        }
    }
}
