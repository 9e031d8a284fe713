/*
 * Configures a BaseFileListFragment page with the name fm_list_all_doc, file type code 0 and
 * selection allowed. Its title is read through the application context rather than the fragment's
 * resources.
 */
package filemanager;

import app.filelist2.BaseFileListFragment;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;

public class AllDocsCategory extends BaseFileListFragment {

    @Override
    public String getPageName() {
        return "fm_list_all_doc";
    }

    @Override
    public int getFileType() {
        return 0;
    }

    @Override
    public boolean allowsSelection() {
        return true;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.nav_item_all_doc);
    }
}
