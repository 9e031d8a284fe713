package format;

import android.text.TextUtils;

/**
 * Helper of the local file list (novel/local): tells whether the list was opened with a jump_from
 * source, which puts it in image mode.
 */
public class FileSizeFormatter {

    /** True for a non-empty value. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
