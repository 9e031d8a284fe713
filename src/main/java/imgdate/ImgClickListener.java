package imgdate;

import android.view.View;
import android.widget.Toast;

import app.file.FileUtils;
import app.media.SectionFileItem;

import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.AppContext;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the preview for this one file only. A row tap in ImgAdapter passes every open file
 * instead.
 */
public class ImgClickListener extends ClickListener {

    public final ImgItemAdapter itemAdapter;
    public final SectionFileItem item;

    public ImgClickListener(ImgItemAdapter itemAdapter,SectionFileItem item) {
        this.itemAdapter = itemAdapter;
        this.item = item;
    }

    @Override
    public void onViewClick(View view) {
        File file = item.file;
        // A null file does nothing; a file missing from disk shows a long toast instead.
        if (file == null) {
            return;
        }
        if (! file.exists()) {
            Toast.makeText(ImgItemAdapter.getDisplayContextOf(itemAdapter), AppContext.getContext().getString(R.string.hint_file_absent), Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList files = new ArrayList();
        files.add(file);
        // The path list has a single entry, so the preview starts at index 0.
        ImgPreviewActivity.start(ImgItemAdapter.getPreviewContext(itemAdapter), FileUtils.toAbsolutePaths(files), 0);
    }
}
