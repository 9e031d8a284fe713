package scan;

import android.os.Environment;

import java.io.File;

import app.util.DateFormats;

/**
 * Names and places for the scan-and-save screen: the default title (the PDF's name) and the album
 * folder that saved images are copied into.
 */
public class ScanFileUtils {

    /** "Scan_" plus the current time, e.g. Scan_20240131_154500. */
    public static String getDefaultTitle() {
        return "Scan_" + DateFormats.formatFileStamp(System.currentTimeMillis());
    }

    /** A file of that name in Pictures/Scan on shared storage; the folder is made when missing. */
    public static File getSaveFile(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scan");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return new File(dir, name);
    }
}
