/*
 * Configures a BaseFileListFragment page with the name fm_list_ppt, file type code 2 and selection
 * allowed, and takes its title from the fragment's own resources.
 */
package filemanager;

import app.filelist2.BaseFileListFragment;

import com.peldevio.bisns.R;

public class PptCategory extends BaseFileListFragment {

    @Override
    public String getPageName() {
        return "fm_list_ppt";
    }

    @Override
    public int getFileType() {
        return 2;
    }

    @Override
    public boolean allowsSelection() {
        return true;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nav_item_ppt);
    }
}
