package com.peldevio.bisns.doc.file;

import com.peldevio.bisns.doc.base.CommonFileListFragment;

public class FilePptListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        // getResources throws IllegalStateException unless the fragment is attached.
        return getResources().getString(2131952092);
    }

    @Override
    public int getSourceType() {
        return 2;
    }

    @Override
    public String getListTag() {
        return "file_list_ppt";
    }

}
