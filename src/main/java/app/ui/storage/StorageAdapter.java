/*
 * Lists storage locations built from FileEntry items, with each row showing a title, an icon and
 * space used over total. Entries flagged as directories get the cloud-storage title and icon, and
 * their sizes come from DeviceUtils' external-storage figures. All other entries use their file
 * name and are measured with StatFs on their own path.
 */
package app.ui.storage;

import android.os.StatFs;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.DeviceUtils;

import app.files.home.FileEntry;

import java.io.File;
import java.util.List;

import app.filetype.FileTypes;

public class StorageAdapter extends BaseQuickAdapter {
    public StorageAdapter(List list) {
        super(R.layout.listitem_opr_to, list);
    }

    public void bindStorage(BaseViewHolder baseViewHolder, FileEntry fileEntry) {
        TextView titleView = (TextView) baseViewHolder.getView(R.id.title);
        TextView subtitleView = (TextView) baseViewHolder.getView(R.id.subtitle);
        ImageView iconView = (ImageView) baseViewHolder.getView(R.id.storageIcon);
        File file = fileEntry.file;
        if (fileEntry.isDirectory) {
            titleView.setText(getContext().getString(R.string.cloud_storage_space));
            iconView.setImageResource(R.drawable.file_type_cloud_storage);
            long externalTotalSize = DeviceUtils.getExternalTotalSize();
            // Used space is total minus available. For example, a 64 GB total with 20 GB free
            // shows 44 GB over 64 GB, each formatted by FileTypes.formatSize.
            subtitleView.setText(FileTypes.formatSize(externalTotalSize - DeviceUtils.getExternalAvailableSize()) + "/" + FileTypes.formatSize(externalTotalSize));
            return;
        }
        titleView.setText(file.getName());
        iconView.setImageResource(R.drawable.file_type_device_storage);
        // StatFs reports on the whole filesystem that contains this path, not on the size of the
        // file itself.
        StatFs statFs = new StatFs(file.getAbsolutePath());
        long availableBytes = statFs.getAvailableBytes();
        long totalBytes = statFs.getTotalBytes();
        subtitleView.setText(FileTypes.formatSize(totalBytes - availableBytes) + "/" + FileTypes.formatSize(totalBytes));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindStorage(baseViewHolder, (FileEntry) item);
    }
}
