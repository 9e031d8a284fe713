/*
 * Configures the shared file list with source type 3, the tag "file_list_doc" and a title read
 * through the fragment's own resources.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;

public class FileWordListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        // Fragment.getResources() needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        return getResources().getString(R.string.splash_text);
    }

    @Override
    public int getSourceType() {
        return 3;
    }

    @Override
    public String getListTag() {
        return "file_list_doc";
    }
}
