package record;

/**
 * Plain data holder pairing a download path with a timestamp.
 */
public class DownloadRecord {
    public String path;
    public long timestamp;
}
