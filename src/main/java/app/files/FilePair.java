/*
 * Holds a source file and a target file as one mutable pair.
 */
package app.files;

import java.io.File;

public class FilePair {
    public File source;
    public File target;

    public FilePair(File source, File target) {
        this.source = source;
        this.target = target;
    }
}
