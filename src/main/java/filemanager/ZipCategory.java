/*
 * Configures a BaseFileListFragment page with the name fm_list_zip, file type code 6 and selection
 * allowed. Its title is read through the application context rather than the fragment's resources.
 */
package filemanager;

import app.filelist2.BaseFileListFragment;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;

public class ZipCategory extends BaseFileListFragment {

    @Override
    public String getPageName() {
        return "fm_list_zip";
    }

    @Override
    public int getFileType() {
        return 6;
    }

    @Override
    public boolean allowsSelection() {
        return true;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.nav_item_compressed);
    }
}
