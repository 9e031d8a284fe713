/*
 * Groups files under the type codes T_NORMAL to T_XLS. Each category holds an item list and maps
 * its code to a localized label and a background drawable. typeLabel needs only the code and reads
 * strings through the application instance. getIconRes gives doc, ppt and xls one shared drawable
 * and returns 0 for normal and unknown codes.
 */
package filetype;

import androidx.annotation.DrawableRes;

import com.peldevio.MainApp;
import com.peldevio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件分类类
 */

public class FileCategory {

    public static final int T_NORMAL = 0;
    public static final int T_IMAGE = 1;
    public static final int T_AUDIO = 2;
    public static final int T_VIDEO = 3;
    public static final int T_DOC = 4;
    public static final int T_PPT = 5;
    public static final int T_XLS = 6;

    /**
     * A raw List with no fixed element type; it starts empty for each new category.
     */
    public List items;
    public int type;

    public FileCategory(int type) {
        this.type = type;
        this.items = new ArrayList<>();
    }

    /**
     * Static so that a label can be had from a code without a category; any unknown code gives an
     * empty string.
     */
    public static String typeLabel(int type) {
        switch (type) {
            case T_NORMAL:
                return MainApp.getInstance().getString(R.string.file_dir_tab_name);
            case T_IMAGE:
                return MainApp.getInstance().getString(R.string.file_cat_image_name);
            case T_AUDIO:
                return MainApp.getInstance().getString(R.string.file_cat_audio_name);
            case T_VIDEO:
                return MainApp.getInstance().getString(R.string.title_videos);
            case T_DOC:
                return MainApp.getInstance().getString(R.string.file_type_doc);
            case T_PPT:
                return MainApp.getInstance().getString(R.string.file_type_ppt);
            case T_XLS:
                return MainApp.getInstance().getString(R.string.file_type_xls);
            default:
                return "";
        }
    }

    /**
     * Returns 0, meaning no drawable, for T_NORMAL and for any code outside the known set.
     */
    @DrawableRes
    public int getIconRes() {
        switch (type) {
            case T_IMAGE:
                return R.drawable.bg_file_cat_image;
            case T_AUDIO:
                return R.drawable.bg_file_cat_audio;
            case T_VIDEO:
                return R.drawable.bg_file_cat_video;
            case T_DOC:
            case T_PPT:
            case T_XLS:
                return R.drawable.bg_file_cat_doc;
            default:
                return 0;
        }
    }

    public String getLabel() {
        return typeLabel(type);
    }
}
