/*
 * A file-list page that feeds the shared list fragment three fixed values: a page key, the
 * file-type code 6, and a title string from resources.
 */
package app.filemanager.unzip;

import com.peldevio.file.R;
import com.peldevio.MainApp;

import app.filelist2.BaseFileListFragment;

public class UnzipFileListPage extends BaseFileListFragment {
    @Override
    public String getPageName() {
        return "fm_list_to_unzip";
    }

    @Override
    public int getFileType() {
        return 6;
    }

    @Override
    public String getTitle() {
        return MainApp.getInstance().getString(R.string.unzip_file);
    }
}
