/*
 * Shows a list of Tab items as rows of text with a trailing icon. The last row hides its icon and
 * uses a different text colour. Each bind finds the item's position in the adapter data to decide
 * whether it is last.
 */
package app.filedir;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;

import java.util.List;

public class DirAdapter extends BaseQuickAdapter {

    public DirAdapter(List list) {
        super(R.layout.item_filetree_line, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (Tab) item);
    }
    
    public void bindItem(BaseViewHolder helper, Tab item) {
        TextView text = (TextView) helper.getView(R.id.text);
        ImageView iconImg = (ImageView) helper.getView(R.id.right_img);
        text.setText(item.text);

        if (isLastItem(item)) {
            iconImg.setVisibility(View.GONE);
            text.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_374367));
        } else {
            iconImg.setVisibility(View.VISIBLE);
            text.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_222222));
        }
    }

    public boolean isLastItem(Tab item) {
        // Tab does not override equals, so indexOf matches by identity and returns the first such
        // entry. An item missing from an empty list gives -1 == 0 - 1 and so counts as last.
        int position = getData().indexOf(item);
        return position == getData().size() - 1;
    }
}
