package result;

import java.util.ArrayList;

/**
 * What an image format conversion produced: the folder written to and one path per converted
 * image, in input order.
 */
public class ConvertResult {

    public String outputDir;
    public ArrayList<String> paths = new ArrayList<>();
}
