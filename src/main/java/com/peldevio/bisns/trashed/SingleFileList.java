/*
 * A mutable list that starts out holding exactly the one given file.
 */
package com.peldevio.bisns.trashed;

import java.io.File;
import java.util.ArrayList;

class SingleFileList extends ArrayList<File> {

    public SingleFileList(File file) {
        add(file);
    }
}
