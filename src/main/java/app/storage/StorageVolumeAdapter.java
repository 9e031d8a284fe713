/*
 * Shows each StorageVolume as a row with its name, used and total space, and a usage bar. The
 * space figures come from StatFs on the volume's directory; a volume without a directory gets only
 * its name.
 */
package app.storage;

import android.os.StatFs;
import android.os.storage.StorageVolume;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.io.File;

import app.filetype.FileTypes;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class StorageVolumeAdapter extends BaseQuickAdapter<StorageVolume, BaseViewHolder> {

    public StorageVolumeAdapter() {
        super(R.layout.item_storage_volume);
    }

    @Override
    public void convert(BaseViewHolder holder, StorageVolume item) {
        bindVolume(holder, item);
    }

    public void bindVolume(BaseViewHolder holder, StorageVolume item) {
        TextView volumeName = holder.getView(R.id.tv_volume_name);
        TextView usedView = holder.getView(R.id.tv_used_size);
        TextView totalView = holder.getView(R.id.tv_total_size);
        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        // The media store volume name is wrapped as OTG(...) and the whole string is upper-cased.
        volumeName.setText(("OTG(" + item.getMediaStoreVolumeName() + ")").toUpperCase());

        File dir = item.getDirectory();
        if (dir != null) {
            String path = dir.getAbsolutePath();
            File file = new File(path);
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // 剩余磁盘空间
            long availableBytes = statFs.getAvailableBytes();
            // 总磁盘空间
            long totalBytes = statFs.getTotalBytes();
            long usedBytes = (totalBytes - availableBytes);
            usedView.setText(FileTypes.formatSize(usedBytes));
            totalView.setText(" | " + FileTypes.formatSize(totalBytes));
            // The bar runs from 0 to 10000, giving finer steps than whole percent. For example, 30
            // GB used of 64 GB gives 0.46875 × 10000, which is cast to 4687.
            progressBar.setMax(10000);
            progressBar.setProgress((int) ((usedBytes * 1.0f / totalBytes) * 10000));
        }
    }

}
