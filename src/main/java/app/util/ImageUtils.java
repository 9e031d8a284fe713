/*
 * Reads an image file's width and height without decoding its pixels, returning them as a
 * two-element array in width, height order.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public abstract class ImageUtils {

    public static int[] getImageSize(String imagePath) {
        // 无效路径返回默认值
        if (TextUtils.isEmpty(imagePath)) {
            return new int[]{0, 0};
        }
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight and returns no bitmap; a file that
        // can't be decoded leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

}
