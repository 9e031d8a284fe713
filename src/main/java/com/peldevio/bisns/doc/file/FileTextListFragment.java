/*
 * Configures the shared file list with source type 5, the tag "file_list_txt" and a title read
 * through the fragment's own resources.
 */
package com.peldevio.bisns.doc.file;

import com.peldevio.file.R;
import com.peldevio.bisns.doc.base.CommonFileListFragment;

public class FileTextListFragment extends CommonFileListFragment {

    @Override
    public String getTitle() {
        // Fragment.getResources() needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        return getResources().getString(R.string.pdf_to_encrypt);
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
