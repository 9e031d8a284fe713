package app.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands files to other apps (share sheet, "open with" chooser) through the app's FileProvider
 * (authority "&lt;package&gt;.provider"), and opens the in-app file browser.
 */
public class FileOpenUtils {

    /** Shares one file. */
    public static void openFile(Activity activity, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        shareFiles(activity, files);
    }

    /** Shares several files (File or FileItem entries) in one go; an empty list does nothing. */
    public static void openFiles(Activity activity, List list) {
        shareFiles(activity, FileUtils.asFiles(list));
    }

    public static void share(Activity activity, List<app.files2.FileItem> items) {
        shareFiles(activity, FileUtils.asFiles(items));
    }

    /** Lets the user pick an app to open the file with. */
    public static void openWithApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(context, file), mimeOf(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.open_with));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Opens the in-app file browser at the storage root. */
    public static void openFileManager(Activity activity) {
        FileDirActivity.start(activity);
    }

    public static void openFile(Activity activity) {
        openFileManager(activity);
    }

    private static void shareFiles(Activity activity, List<File> files) {
        if (activity == null || files.isEmpty()) {
            return;
        }
        Intent intent;
        if (files.size() == 1) {
            File file = files.get(0);
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeOf(file));
            intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, file));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            String type = null;
            for (File file : files) {
                uris.add(uriOf(activity, file));
                String mime = mimeOf(file);
                type = type == null || type.equals(mime) ? mime : "*/*";
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType(type);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_file)));
    }

    /** A content URI for the file that other apps may read. */
    static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** The MIME type from the file's extension, "*&#47;*" when unknown. */
    static String mimeOf(File file) {
        String ext = FileUtils.getFileExtension(file);
        String mime = ext.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase());
        return mime != null ? mime : "*/*";
    }
}
