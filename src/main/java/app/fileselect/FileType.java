/*
 * File categories for the picker tabs, each with a numeric code and a display label. The labels
 * are read from resources through AppContext when the enum class first initialises, so the context
 * must be available before any FileType is touched.
 */
package app.fileselect;

import com.peldevio.R;
import com.peldevio.common.utils.AppContext;

public enum FileType {
    ALL_DOC(0, AppContext.getContext().getString(R.string.tab_doc)),
    IMG(1, AppContext.getContext().getString(R.string.tab_img)),
    VIDEO(2, AppContext.getContext().getString(R.string.tab_video)),
    AUDIO(3, AppContext.getContext().getString(R.string.tab_audio)),
    OTHER(4, AppContext.getContext().getString(R.string.tab_other));
    public int code;
    public String label;

    FileType(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public static FileType[] allTypes() {
        // Same order as the declarations, which matches codes 0 to 4.
        return new FileType[]{ALL_DOC, IMG, VIDEO, AUDIO, OTHER};
    }

    public static FileType fromCode(int i) {
        for (FileType fileType : values()) {
            if (fileType.code == i) {
                return fileType;
            }
        }
        // Codes outside 0 to 4 give null, so callers must check.
        return null;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.label;
    }
}
