/*
 * Configures the shared file list with a title read through AppContext, source type 0 and the list
 * tag "file_list_all", all supplied by overrides.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.common.utils.AppContext;

public class FileAllDocFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.admob_open_app);
    }

    @Override
    public int getSourceType() {
        // 0 differs from every other source type returned by the sibling list fragments.
        return 0;
    }

    @Override
    public String getListTag() {
        return "file_list_all";
    }
}
