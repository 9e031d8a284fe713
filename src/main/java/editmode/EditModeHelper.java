package editmode;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.file.FileUtils;
import app.filetype.FileTypes;
import zip.ZipDialogFragment;

/**
 * The "more" menu of a list in selection mode: a popup above the anchor (the bar's "more" button)
 * with what the bar itself does not offer for the selected files: compress them into an archive,
 * and, when all of them are images, turn them into a PDF. One menu shows at a time.
 */
public class EditModeHelper {

    private static PopupWindow popup;

    /** Shows the menu for the selected files (File or FileItem entries); nothing for an empty selection. */
    public static void showMenu(Activity activity, View anchor, List selected) {
        dismissMenu(anchor);
        ArrayList<String> paths = FileUtils.toAbsolutePaths(selected);
        if (activity == null || paths.isEmpty()) {
            return;
        }
        int pad = DensityUtils.dp2px(activity, 16.0f);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        addItem(content, pad, activity.getString(R.string.to_zip), v -> {
            dismissMenu(anchor);
            ZipDialogFragment.newInstance(paths)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "FileZipDialogFragment");
        });
        if (allImages(paths)) {
            addItem(content, pad, activity.getString(R.string.to_pdf), v -> {
                dismissMenu(anchor);
                ImgToPdfActivity.start(activity, paths);
            });
        }

        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
        popup = window;
    }

    /** Closes the menu if one is open. */
    public static void dismissMenu(View anchor) {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
        }
    }

    private static void addItem(LinearLayout content, int pad, String title, View.OnClickListener onClick) {
        TextView item = new TextView(content.getContext());
        item.setText(title);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setOnClickListener(onClick);
        content.addView(item);
    }

    private static boolean allImages(List<String> paths) {
        for (String path : paths) {
            if (!FileTypes.isImageFile(new File(path))) {
                return false;
            }
        }
        return true;
    }
}
