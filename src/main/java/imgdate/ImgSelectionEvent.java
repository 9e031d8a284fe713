package imgdate;

import java.util.ArrayList;

/**
 * Posted sticky by ImgAdapter with the file list for the image preview.
 */
public class ImgSelectionEvent {
    public ArrayList paths;

    public ImgSelectionEvent(ArrayList paths) {
        this.paths = paths;
    }

    public ArrayList getPaths() {
        return paths;
    }

}
