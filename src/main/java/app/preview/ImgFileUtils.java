/*
 * Helpers for image previews: they wrap files as ordered ImageItem entries, format the current
 * time as a compact stamp, and pick a unique output file for a cropped copy.
 */
package app.preview;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.model.ImageItem;
import app.util.DateFormats;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ImgFileUtils {

    public static List<ImageItem> toFileItems(List<File> originPaths, int order) {
        List<ImageItem> fileItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(originPaths)) {
            for (int i = 0; i < originPaths.size(); i++) {
                File file = originPaths.get(i);
                ImageItem fileItem = new ImageItem();
                fileItem.file = file;
                // Orders start at the given offset, so a new batch can follow existing items:
                // three files with order 5 get 5, 6 and 7. Null or empty input gives an empty
                // list.
                fileItem.order = i + order;
                fileItems.add(fileItem);
            }
        }
        return fileItems;
    }

    public static String currentTimeString() {
        return DateFormats.formatCompactStamp(System.currentTimeMillis());
    }

    public static File cropFileFor(File file) {
        String baseName = FileUtils.getFileBaseName(file.getName());
        // The name always gets a .jpg suffix whatever the source type, and FileUtils.getUniqueFile
        // settles the final file inside the StoragePaths.getLorroRaDir() directory.
        String fileName = "crop-" + baseName + ".jpg";
        return FileUtils.getUniqueFile(StoragePaths.getLorroRaDir(),
                fileName);
    }
}
