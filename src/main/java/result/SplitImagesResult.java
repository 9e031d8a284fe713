package result;

import java.util.ArrayList;

/**
 * What splitting a PDF into images produced: the folder written to and one PNG path per page,
 * in export order.
 */
public class SplitImagesResult {

    public String outputDir;
    public ArrayList<String> imagePaths = new ArrayList<>();
}
