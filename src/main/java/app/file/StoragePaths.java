package app.file;

import android.os.Environment;

import com.peldevio.common.utils.AppContext;

import java.io.File;

/**
 * Where the app writes. Tool results go to folders under Documents/PeldevioFile on shared
 * storage, where the user and the file scanners find them; the recycle bin is the hidden
 * ".trash" folder there. getAppDir is the app's own folder for working copies. Every getter
 * creates its folder when it is missing.
 */
public class StoragePaths {

    private static final String OUTPUT_DIR_NAME = "PeldevioFile";

    /** The shared folder that holds all output folders. */
    private static File getOutputRoot() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                OUTPUT_DIR_NAME);
    }

    /** The app's own folder on external storage (working copies of opened content). */
    public static String getAppDir() {
        File dir = AppContext.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = AppContext.getContext().getFilesDir();
        }
        return make(dir);
    }

    /** PDF tool results: merge, split, page edits, compression, encryption, watermark. */
    public static String getPdfRecordDir() {
        return make(new File(getOutputRoot(), "PDF"));
    }

    /** PDFs converted from text or images. */
    public static String getToPdfDir() {
        return make(new File(getOutputRoot(), "ToPDF"));
    }

    /** Archives made by the compress tool. */
    public static String getZipRecordDir() {
        return make(new File(getOutputRoot(), "Zip"));
    }

    /** Home of extracted archives, one folder per archive. */
    public static File getUnzipRecordDir() {
        return new File(make(new File(getOutputRoot(), "Unzip")));
    }

    /** Compressed and converted images. */
    public static String getLorroRaDir() {
        return make(new File(getOutputRoot(), "Image"));
    }

    /** Pictures saved from the drawing board. */
    public static String getTuyaDir() {
        return make(new File(getOutputRoot(), "Drawing"));
    }

    /** Files received over Wi-Fi Direct. */
    public static String getWifiP2pDir() {
        return make(new File(getOutputRoot(), "WifiP2p"));
    }

    /** Videos made by the video compress tool. */
    public static String getVideoCompressDir() {
        return make(new File(getOutputRoot(), "Video"));
    }

    /** The recycle bin. */
    public static String getTrashedDir() {
        return make(new File(getOutputRoot(), ".trash"));
    }

    /** Where a restored file goes when its original place is unknown. */
    public static String getTmpDir() {
        return make(new File(getOutputRoot(), "Temp"));
    }

    private static String make(File dir) {
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
