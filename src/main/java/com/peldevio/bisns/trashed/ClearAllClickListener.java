/*
 * Empties the whole trash list: a click gathers the file of every adapter row and passes them to
 * the shared delete dialog, and the list is cleared once that dialog reports completion.
 */
package com.peldevio.bisns.trashed;

import android.view.View;

import app.file.FileUtils;
import app.files.FileItem;
import listener.ClickListener;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ClearAllClickListener extends ClickListener {
    private final TrashedActivity activity;

    public ClearAllClickListener(TrashedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        List<FileItem> data = activity.adapter.getData();
        // Nothing to confirm when the list is null or empty.
        if (CollectionUtils.isEmpty(data)) return;
        List<File> list = new ArrayList<>();
        for (FileItem item : data) {
            list.add(item.file);
        }
        FileUtils.showDeleteDialog(activity, list, 3, () -> {
            activity.adapter.setList(null);
            activity.updateEmptyView();
        });
    }
}
