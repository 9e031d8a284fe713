package record;

/**
 * Plain data holder pairing a cache path with a timestamp.
 */
public class CacheRecord {
    public String path;
    public long timestamp;
}
