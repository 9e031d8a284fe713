/*
 * Helpers for image compression: maps a compression format to a file extension and opens the
 * chosen images in the single-image or batch screen.
 */
package lorrora;

import android.app.Activity;
import android.graphics.Bitmap;

import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.tiny.batch.ImgBatchTinyActivity;
import com.peldevio.common.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 只针对图片压缩进行选择图片等相关操作。
 */
public abstract class LorroRaLauncher {

  /**
   * Returns the extension with its leading dot; any format not listed gives "".
   */
  public static String getExtension(Bitmap.CompressFormat format) {
    switch (format) {
      case JPEG:
        return ".jpg";
      case PNG:
        return ".png";
      case WEBP:
      case WEBP_LOSSY:
      case WEBP_LOSSLESS:
        return ".webp";
    }

    return "";
  }

  public static void openImages(Activity activity, ArrayList<String> imagePaths){
    if (activity == null || CollectionUtils.isEmpty(imagePaths)) {
      return;
    }

    // One path opens the single-image screen; two or more open the batch screen.
    if (imagePaths.size() == 1) {
      LorroRaActivity.launchWithPath(activity, imagePaths.get(0));
    } else {
      ImgBatchTinyActivity.startWithPaths(activity, imagePaths);
    }
  }

}
