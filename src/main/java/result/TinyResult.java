package result;

import java.util.ArrayList;

/**
 * What a batch image compression produced: the output folder (path) and one path per compressed
 * image, in input order.
 */
public class TinyResult {

    public String path;
    public ArrayList<String> outputPaths = new ArrayList<>();
}
