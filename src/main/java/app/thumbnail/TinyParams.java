/*
 * Describes how a thumbnail is compressed: a ratio, a target width and height, a quality, and a
 * bitmap format that defaults to JPEG.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public class TinyParams {
    //缩略图片的压缩比
    public float tinyRatio;
    public int width;
    public int height;
    public int quality;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Two instances are equal when ratio, quality and format match. Width and height are ignored,
     * so 100x50 and 200x100 params with the same ratio, quality and format compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TinyParams) {
            TinyParams another = (TinyParams) o;
            if (another.tinyRatio == tinyRatio && another.quality == quality
                    && another.compressFormat == compressFormat) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "TinyParams{" +
                ", tinyRatio=" + tinyRatio +
                ", width=" + width +
                ", height=" + height +
                ", quality=" + quality +
                ", compressFormat=" + compressFormat +
                '}';
    }
}
