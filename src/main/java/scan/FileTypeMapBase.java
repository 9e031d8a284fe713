package scan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One scan's files split by the tabs of the file selector: documents, images, videos, audio and
 * everything else. The lists come straight from a directory walk, in no particular order.
 */
public class FileTypeMapBase {
    public final List<File> allDocs = new ArrayList<>();
    public final List<File> images = new ArrayList<>();
    public final List<File> videos = new ArrayList<>();
    public final List<File> audio = new ArrayList<>();
    public final List<File> others = new ArrayList<>();

    /**
     * The walk gives no order, so the image list is to be sorted before it is shown.
     */
    public boolean shouldSortImages() {
        return true;
    }

    /**
     * Same as shouldSortImages, for the video list.
     */
    public boolean shouldSortVideos() {
        return true;
    }
}
