package com.peldevio.bisns.trashed;

import android.view.View;

import app.dialog.CommonDialog;
import app.file.FileUtils;
import app.files.FileItem;
import app.util.StoragePermissions;

import com.peldevio.bisns.R;

import java.io.File;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;


/**
 * Handles the recover and clear buttons inside a trash row. Both need storage access first.
 */
class ItemChildClickListener implements OnItemChildClickListener {
    final TrashedActivity activity;

    public ItemChildClickListener(TrashedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int pos) {
        // 没有存储权限时先申请
        if (!StoragePermissions.hasStoragePermission()) {
            StoragePermissions.requestStoragePermissionIfNeeded(activity, 1118481);
            // Stops here without acting, so the user has to tap again after granting access.
            return;
        }

        // pos indexes the adapter's current list, so it stays valid only while that list is
        // unchanged.
        FileItem item = (FileItem) activity.adapter.getData().get(pos);
        File file = item.file;

        int id = v.getId();
        if (id == R.id.item_clear) {
            List<File> list = new SingleFileList(file);
            // Clear deletes the entry for good through the shared dialog with a one-file list.
            // When it finishes, only this row is removed.
            FileUtils.showDeleteDialog(activity, list, 2, () -> {
                activity.adapter.remove(item);
                activity.updateEmptyView();
            });
        } else if (id == R.id.item_recover) {
            // Recover asks first; the view model then copies the file back to where it was.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setHintText(activity.getString(R.string.hint_feed_captureoutliers))
                    .hideDescription()
                    .setPositiveText(activity.getString(R.string.label_confirm).toUpperCase())
                    .setNegativeText(activity.getString(R.string.label_cancel).toUpperCase())
                    .setListener(new DeleteConfirmListener(this, item))
                    .show();
        }
    }
}
