/*
 * Configures the shared file list with a title read through AppContext, source type 8 and the list
 * tag "file_list_apk", all supplied by overrides.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.common.utils.AppContext;

public class FileApkListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.all);
    }

    @Override
    public int getSourceType() {
        return 8;
    }

    @Override
    public String getListTag() {
        return "file_list_apk";
    }
}
