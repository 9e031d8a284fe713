/*
 * Holds an image file and the order number shown on its tile.
 */
package app.model;

import java.io.File;

public class ImageItem {

    public int order;
    public File file;
}
