/*
 * Reuses the common file list for the unzip screen, supplying only the title from app resources,
 * source type 6 and page name "file_unzip".
 */
package com.peldevio.bisns.unzip;

import com.peldevio.MainApp;
import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.file.R;

public class FileUnzipListFragment extends CommonFileListFragment {
    
    @Override
    public String getTitleText() {
        return MainApp.getInstance().getString(R.string.file_unzip);
    }
    
    @Override
    public int getSourceType() {
        return 6;
    }
    
    @Override
    public String getPageName() {
        return "file_unzip";
    }
}
