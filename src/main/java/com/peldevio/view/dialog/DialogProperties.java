/*
 * Mutable picker options whose defaults are single-mode file selection, with root, error_dir and
 * offset all set to DialogConfigs.DEFAULT_DIR and extensions null.
 */
package com.peldevio.view.dialog;

import java.io.File;

public class DialogProperties {
    public int selection_type;
    public int selection_mode;

    public File root, error_dir, offset;

    public String[] extensions;

    public DialogProperties() {
        selection_mode = DialogConfigs.SINGLE_MODE;
        selection_type = DialogConfigs.FILE_SELECT;
        root = new File(DialogConfigs.DEFAULT_DIR);
        error_dir = new File(DialogConfigs.DEFAULT_DIR);
        offset = new File(DialogConfigs.DEFAULT_DIR);
        extensions = null;
    }
}
