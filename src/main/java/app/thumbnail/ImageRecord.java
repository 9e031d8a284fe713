/*
 * Groups an image path with its size and thumbnail data, which are set after construction.
 */
package app.thumbnail;

public class ImageRecord {
    public String path;
    public ImageSize size;
    public ThumbnailEntry thumbnail;

    public ImageRecord(String path) {
        this.path = path;
    }
}
