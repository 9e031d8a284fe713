/*
 * Configures the shared file list with a title read through AppContext, source type 6 and the list
 * tag "file_list_zip", all supplied by overrides.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.common.utils.AppContext;

public class FileArchiveListFragment
        extends CommonFileListFragment {
    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.sys_button_cancel);
    }

    @Override
    public int getSourceType() {
        return 6;
    }

    @Override
    public String getListTag() {
        return "file_list_zip";
    }
}
