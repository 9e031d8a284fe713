/*
 * Public holder that pairs a PageItem with a Bitmap; neither field is set here.
 */
package thumbnail;

import android.graphics.Bitmap;

import page.PageItem;

public class ImageItem {
    public PageItem info;
    public Bitmap bitmap;
}
