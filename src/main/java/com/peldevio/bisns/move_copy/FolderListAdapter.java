/*
 * Backs the folder browser list, registering list_item_folder for item type 2 and list_item_doc
 * for type 0, and supplies the letter shown by the fast-scroll bubble. Only type 0 items get their
 * icon, editable and move icons, name, date and size bound. For a directory, the size column shows
 * its entry count instead of a byte size.
 */
package com.peldevio.bisns.move_copy;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.file.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import fileutil.AdapterUtils;
import fileutil.DateFormatUtils;
import storage.FileComparators;
import folderitem.FolderItem;

import java.io.File;
import java.util.List;

public class FolderListAdapter extends BaseMultiItemQuickAdapter<FolderItem, BaseViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    public FolderListAdapter() {
        addItemType(2, R.layout.list_item_folder);
        addItemType(0, R.layout.list_item_doc);
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // Empty data, a data position past the end, or an item without a file gives "#"; otherwise
        // the bubble shows the first character of the file name, for example M for Music.
        int pos = AdapterUtils.getDataPosition(this, position);
        final List<FolderItem> musicList = getData();
        if (CollectionUtils.isEmpty(musicList) || (pos > musicList.size() - 1)) {
            return "#";
        }
        FolderItem item = musicList.get(pos);
        if (item != null) {
            File folder = item.file;
            if (folder != null) {
                return folder.getName().substring(0, 1);
            }
        }
        return "#";
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FolderItem item) {
        // Type 2 rows use the folder layout but get nothing bound here.
        if (item.getType() == 0) {
            File file = item.file;

            ImageView thumb = holder.getView(R.id.folder_thumb_img);
            ImageView editable = holder.getView(R.id.editable_img);
            ImageView move = holder.getView(R.id.move_img);
            TextView name = holder.getView(R.id.folder_name_text);
            TextView date = holder.getView(R.id.folder_date_text);
            TextView size = holder.getView(R.id.folder_size_text);

            AdapterUtils.loadIcon(getContext(), file, thumb);
            AdapterUtils.bindEditable(file, editable);
            item.bindMoveIcon(move);

            name.setText(file.getName());
            date.setText(DateFormatUtils.formatDate(file.lastModified()));
            size.setText(file.isDirectory()
                    ? AppContext.get().getString(R.string.item_count,
                    String.valueOf(countChildren(file)))
                    : FileComparators.formatSize(file.length()));
        }
    }

    /**
     * Counts direct entries only, hidden ones included. listFiles returns null for a non-directory
     * or on an I/O error, and that case is shown as 0.
     */
    public final int countChildren(File folder) {
        File[] fileList = folder.listFiles();
        if (fileList == null) {
            return 0;
        }
        return fileList.length;
    }
}
