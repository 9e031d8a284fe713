package app.files;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import java.util.List;

import app.util.FileUiUtil;

/**
 * Rows of the recycle bin: thumbnail, name and size/date of each file, with the two row buttons
 * (item_recover, item_clear) reported to the screen's child-click listener.
 */
public class FileListAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public FileListAdapter(List<FileItem> data) {
        super(R.layout.item_trashed_file, data);
        addChildClickViewIds(R.id.item_recover, R.id.item_clear);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileItem item) {
        TextView name = holder.getView(R.id.tv_name);
        name.setText(item.getName());
        TextView info = holder.getView(R.id.tv_info);
        FileUiUtil.setFileInfo(info, item.file);
        ImageView icon = holder.getView(R.id.iv_icon);
        FileUiUtil.loadThumbnail(getContext(), item.file, icon);
    }
}
