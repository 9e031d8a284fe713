/*
 * Binds file entries to recycled rows in a multi-type list and supplies one-letter section labels
 * for a fast-scroll bar. The constructor maps view types 2 and 0 to their layouts. convert casts
 * each item to FileItem and hands it to bindFile, which fills only type 0 rows: background tint,
 * thumbnail, icons, name, modified time, and either a child count or a size.
 */
package filelist;

import com.peldevio.file.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.List;

import app.filetype.FileTypes;
import app.file.FileUtils;
import app.files2.FileItem;
import store.TopStore;
import app.util.DateFormats;
import app.util.FileUiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;


public class FileListAdapter extends BaseMultiItemQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Counts direct entries only, not recursively; listFiles returns null for a path that is not a
     * directory or on an I/O error, and that counts as 0.
     */
    private int countChildren(File directory) {
        File[] children = directory.listFiles();
        return (children == null) ? 0 : children.length;
    }

    @Override
    public String getSectionName(int position) {
        // Shifts the adapter position by FileUiUtil.subtractCount before indexing getData(); an
        // empty list, an index past the end, or a null item or file falls back to "#".
        position = FileUiUtil.subtractCount(this, position);
        List<FileItem> datas = getData();
        if (!CollectionUtils.isEmpty(datas) && position <= datas.size() - 1) {
            FileItem data = datas.get(position);
            if (data != null && data.file != null) {
                // The section label is the name's first character with its case kept, e.g.
                // "report.pdf" gives "r".
                return data.file.getName().substring(0, 1);
            }
        }
        return "#";
    }

    public FileListAdapter() {
        // layout for each item view type
        addItemType(2, R.layout.item_dir_analysis_adapter_ae);
        addItemType(0, R.layout.item_file_list_adapter_ad);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindFile(holder, (FileItem) item);
    }

    public void bindFile(BaseViewHolder holder, FileItem data) {
        // Only type 0 rows are filled here; any other type returns with its views untouched.
        if (data.getItemType() != 0) {
            return;
        }

        File file = data.file;

        View contentView = holder.getView(R.id.item_layout);

        ImageView thumbnail = holder.getView(R.id.iv_icon);
        ImageView folderIcon = holder.getView(R.id.iv_icon_logo);
        ImageView fileTypeIcon = holder.getView(R.id.iv_lock);

        TextView name = holder.getView(R.id.tv_file_name);
        TextView time = holder.getView(R.id.tv_file_date);
        TextView size = holder.getView(R.id.tv_file_info);

        // Row holders are recycled, so every branch sets a background. The empty ColorDrawable
        // clears a tint left by an earlier item. "loaded" takes priority over the pinned-to-top tint.
        if (data.loaded) {
            contentView.setBackground(new ColorDrawable(Color.parseColor("#2BFFAB00")));
        } else if (FileUtils.isInAppDir(file) && TopStore.getInstance().isTop(file)) {
            contentView.setBackground(new ColorDrawable(Color.parseColor("#F0F2F3")));
        } else {
            contentView.setBackground(new ColorDrawable());
        }

        FileUiUtil.loadThumbnail(getContext(), file, thumbnail);

        FileUiUtil.setFolderIcon(file, folderIcon);
        data.bindThumbnail(fileTypeIcon);

        name.setText(file.getName());
        time.setText(DateFormats.formatMinute(file.lastModified()));
        // Directories show the x_files string filled with countChildren as text, e.g. 12 entries
        // gives it "12"; plain files show their byte length through FileTypes.formatSize.
        size.setText(file.isDirectory() ? AppContext.getContext().getString(R.string.x_files, String.valueOf(countChildren(file))) : FileTypes.formatSize(file.length()));
    }
}
