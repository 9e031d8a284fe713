/*
 * Configures the shared file list with source type 1, the tag "file_list_pdf" and a title read
 * through the fragment's own resources.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;

public class FilePdfListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        // Fragment.getResources() needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        return getResources().getString(R.string.string_01cf);
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public String getListTag() {
        return "file_list_pdf";
    }
}
