/*
 * Holds a thumbnail bitmap with its source path, compression parameters and compressed size. Width
 * and height are read from params, and both are 0 when params is null.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public class ThumbnailEntry {
    public String path;
    public Bitmap bitmap;
    public TinyParams params;
    public long compressedSize;

    public int getHeight() {
        if (params == null) {
            return 0;
        }
        return params.height;
    }

    public int getWidth() {
        if (params == null) {
            return 0;
        }
        return params.width;
    }
}
