package filetype;

import java.io.File;

/**
 * Callbacks for file choice, whether selection is allowed, and progress.
 */
public interface FileActionListener {

    void onFileSelected(File file);

    boolean isSelectable();

    /**
     * Progress is reported as the current value against max.
     */
    void onProgress(int max, int progress);
}
