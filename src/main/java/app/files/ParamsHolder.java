/*
 * Wraps a string-to-string map, keeping the given reference as it is.
 */
package app.files;

import java.util.Map;

public class ParamsHolder {
    public Map<String, String> params;

    public ParamsHolder(Map<String, String> params) {
        this.params = params;
    }
}
