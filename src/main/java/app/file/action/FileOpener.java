/*
 * Turns selected list items into absolute paths and starts the tool screen matching an action
 * string. Callers build the list with toPathList, then pass it to openFiles, which picks one
 * screen by exact action match.
 */
package app.file.action;

import android.app.Activity;
import android.text.TextUtils;

import app.media.SectionFileItem;

import com.peldevio.bisns.drawing_board.DrawingBoardActivity;
import com.peldevio.bisns.img.convert.ImgConvertActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.tiny.batch.ImgBatchTinyActivity;
import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FileOpener {

    public static ArrayList toPathList(List<SectionFileItem> source) {
        ArrayList<String> list = new ArrayList<>();
        for (SectionFileItem item : source) {
            // Items without a file are skipped, so the result can be shorter than the input; an
            // empty input gives an empty list.
            if (item.file == null) continue;
            list.add(item.file.getAbsolutePath());
        }
        return list;
    }

    public static void openFiles(Activity activity, ArrayList<String> pathList, String action) {
        // Nothing starts for a null activity or an empty path list, which also guarantees get(0)
        // below has an element.
        if (activity == null || CollectionUtils.isEmpty(pathList)) {
            return;
        }
        // Single-file tools receive only the first path and ignore the rest; an action matching
        // none of these checks does nothing.
        if (TextUtils.equals(action, "fm_drawing_board")) {
            DrawingBoardActivity.startWithFile(activity, pathList.get(0));
            return;
        }
        if (TextUtils.equals(action, "ac_img_tiny_single")) {
            LorroRaActivity.launchWithPath(activity, pathList.get(0));
            return;
        }
        if (TextUtils.equals(action, "ac_img_tiny_batch")) {
            ImgBatchTinyActivity.startWithPaths(activity, pathList);
            return;
        }
        if (TextUtils.equals(action, "ac_img_format_convert")) {
            ImgConvertActivity.startWithFiles(activity, pathList);
            return;
        }
        if (TextUtils.equals(action, "ac_img_to_pdf")) {
            ImgToPdfActivity.start(activity, pathList);
            return;
        }
    }

}
