/*
 * Holds a status code, a message and a list of labels.
 */
package app.filelabel;

import java.util.List;

public class LabelResult {

    public int code;
    public String message;
    public List<?> labels;

}
