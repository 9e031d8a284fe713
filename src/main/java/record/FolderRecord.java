package record;

/**
 * Plain data holder pairing a folder path with a timestamp.
 */
public class FolderRecord {
    public String path;
    public long timestamp;
}
