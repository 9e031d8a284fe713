/*
 * Callbacks that report a file as ready, shared through a URI, or failed.
 */
package app.file2;

import android.net.Uri;

import java.io.File;

public interface FileResultListener {

    void onFileReady(File file);

    void onFileShared(File shareFile, Uri shareUri);

    void onFileFailed(File file);

}
