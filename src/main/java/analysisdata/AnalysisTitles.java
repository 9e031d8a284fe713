package analysisdata;

import com.peldevio.common.utils.AppContext;
import com.peldevio.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the storage analysis with the files found for it. Types: 1 large files,
 * 2 long-term unused files, 3 blank files, 4 duplicate files, 5 similar pictures.
 */
public class AnalysisTitles {
    public final int type;
    public List<File> files = new ArrayList<>();

    public AnalysisTitles(int type) {
        this.type = type;
    }

    public static String getTitle(int type) {
        switch (type) {
            case 1:
                return AppContext.getContext().getString(R.string.large_files);
            case 2:
                return AppContext.getContext().getString(R.string.long_term_files);
            case 3:
                return AppContext.getContext().getString(R.string.blank_files);
            case 4:
                return AppContext.getContext().getString(R.string.duplicate_files);
            case 5:
                return AppContext.getContext().getString(R.string.sim_img);
            default:
                return "";
        }
    }

    /** Large and long-term files are measured by their total size, the others by their count. */
    public static boolean isSizeType(int type) {
        return type == 1 || type == 2;
    }

    public String getTitle() {
        return getTitle(type);
    }

    public int getIconRes() {
        switch (type) {
            case 1:
                return R.drawable.ic_analysis_large;
            case 2:
                return R.drawable.ic_analysis_long_term;
            case 3:
                return R.drawable.ic_analysis_blank;
            case 5:
                return R.drawable.ic_analysis_similar;
            default:
                return R.drawable.ic_analysis_duplicate;
        }
    }

    public int getCount() {
        return files.size();
    }

    public long getTotalSize() {
        long size = 0L;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }
}
