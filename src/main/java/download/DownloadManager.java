package download;

/**
 * Novel downloads by URL. The novel reader cancels the download of the book it shows when it
 * closes; this build downloads no novels (they are local files), so there is none to stop.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void cancelDownload(String url, DownloadCallback callback) {
    }
}
