package filetype;

import java.io.File;

/**
 * Callbacks for file choice, whether the scan is to stop, and progress.
 */
public interface FileActionListener {

    void onFileSelected(File file);

    boolean isStopped();

    /**
     * Progress is reported as the current value against max.
     */
    void onProgress(int max, int progress);
}
