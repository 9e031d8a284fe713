package event;

import java.io.File;
import java.util.List;

/**
 * Posted on the EventBus when the clean list has deleted files: the analysis type, how many files
 * and bytes were cleaned, and the files of that type that are left.
 */
public class CleanEvent {
    public int type;
    public int count;
    public long size;
    public List<File> files;
}
