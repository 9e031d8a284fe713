package record;

/**
 * Plain data holder pairing a file path with a timestamp.
 */
public class FileRecord {
    public String path;
    public long timestamp;
}
