/*
 * Binds each string in the adapter's list to one row of the item_file_more_dialog layout: convert
 * passes the holder and string to bindText, which writes the string into the item_file_label text
 * view.
 */
package app.file.more;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

public class TextItemProvider extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextItemProvider() {
        super(R.layout.item_file_more_dialog);
    }

    @Override public void convert(@NonNull BaseViewHolder holder, String item) {
        bindText(holder, item);
    }

    public void bindText(BaseViewHolder holder, String item) {
        TextView text = holder.getView(R.id.item_file_label);
        text.setText(item);
    }
}
