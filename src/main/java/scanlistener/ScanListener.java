package scanlistener;

import java.io.File;

/**
 * Told of each file the storage analysis scan sorts into a category; the scan asks isStopped
 * before each file and ends once it returns true.
 */
public interface ScanListener {

    boolean isStopped();

    void onFileFound(int type, File file);
}
