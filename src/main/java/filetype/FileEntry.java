/*
 * Pairs a file with whether the user has selected it.
 */
package filetype;

import java.io.File;

/**
 * 文件实体类
 */

public class FileEntry {

    public File file;
    public boolean selected;
}
