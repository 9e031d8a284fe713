package com.peldevio.bisns.doc.file;

import com.peldevio.bisns.doc.base.CommonFileListFragment;

public class FileTextListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        // This needs an attached fragment. Before attach, getResources throws
        // IllegalStateException.
        return getResources().getString(2131952183);
    }

    @Override
    public int getSourceType() {
        return 5;
    }

    @Override
    public String getListTag() {
        return "file_list_txt";
    }

}
