/*
 * Holds image dimensions. The aspect ratio is width over height, and 0 if either is zero.
 */
package app.thumbnail;

public class ImageSize {

    public String name;
    public int width;
    public int height;

    public float getAspectRatio() {
        if (width == 0 || height == 0) {
            return 0;
        }
        return width * 1.0f / height;
    }
}
