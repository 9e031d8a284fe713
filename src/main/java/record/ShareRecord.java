package record;

/**
 * Plain data holder pairing a shared path with a timestamp.
 */
public class ShareRecord {
    public String path;
    public long timestamp;
}
