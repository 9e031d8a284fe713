/*
 * Configures a BaseFileListFragment page with the name fm_list_table, file type code 4 and
 * selection allowed, and takes its title from the fragment's own resources.
 */
package filemanager;

import app.filelist2.BaseFileListFragment;

import com.peldevio.bisns.R;

public class TableCategory extends BaseFileListFragment {

    @Override
    public String getPageName() {
        return "fm_list_table";
    }

    @Override
    public int getFileType() {
        return 4;
    }

    @Override
    public boolean allowsSelection() {
        return true;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nav_item_excel);
    }
}
