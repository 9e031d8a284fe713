/*
 * Lists FileItem entries for the folder browser, with two view types and a fast-scroll section
 * label for each row. Only type 0 rows are filled in: thumbnail, folder icon, name, and either a
 * child count for folders or a formatted size for files.
 */
package app.filemove;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.List;

import app.filetype.FileTypes;
import app.files2.FileItem;
import app.util.FileUiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class FileListAdapter extends BaseMultiItemQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Type 2 rows use the shortcut layout and are shown as inflated, because bindItem binds no
     * data for them.
     */
    public FileListAdapter() {
        addItemType(2, R.layout.fragment_dir_shortcut_item);
        addItemType(0, R.layout.item_toolbox_favorite_file);
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // The adapter position is turned into a data index through FileUiUtil before the lookup.
        // An out-of-range index, a missing item or a missing file falls back to "#"; otherwise the
        // first character of the file name is used.
        position = FileUiUtil.subtractCount(this, position);
        List<FileItem> list = getData();
        if (CollectionUtils.isEmpty(list) || position > list.size() - 1) {
            return "#";
        }
        FileItem item = list.get(position);
        if (item == null || item.file == null) {
            return "#";
        }
        return item.file.getName().substring(0, 1);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (FileItem) item);
    }

    public void bindItem(BaseViewHolder holder, FileItem item) {
        if (item.getItemType() != 0) {
            return;
        }
        File file = item.file;
        holder.getView(R.id.frame_layout);
        ImageView thumbnailView = holder.getView(R.id.iv_thumbnail);
        ImageView folderIconView = holder.getView(R.id.iv_folder_icon);
        TextView nameView = holder.getView(R.id.tv_name);
        TextView infoView = holder.getView(R.id.tv_info);

        FileUiUtil.loadThumbnail(getContext(), file, thumbnailView);
        FileUiUtil.setFolderIcon(file, folderIconView);
        nameView.setText(file.getName());

        if (file.isDirectory()) {
            // listFiles returns null when the folder cannot be listed, which counts as zero
            // children. The folder is walked again on every bind.
            int childCount = countChildren(file);
            String info = AppContext.getContext().getString(R.string.objects_count, String.valueOf(childCount));
            infoView.setText(info);
        } else {
            infoView.setText(FileTypes.formatSize(file.length()));
        }
    }

    private int countChildren(File file) {
        File[] files = file.listFiles();
        return files == null ? 0 : files.length;
    }
}
