package download;

/**
 * Callback of a novel download handed to DownloadManager; the reader passes one with no overrides.
 */
public interface DownloadCallback {
}
