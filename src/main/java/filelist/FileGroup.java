/*
 * Wraps a map of items and an expanded flag; values() returns a fresh list of the map's values,
 * empty when the map is null.
 */
package filelist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileGroup {

    public Map items;
    public boolean expanded;

    public List values() {
        List children = new ArrayList<>();

        if (this.items == null) {
            return children;
        }

        children.addAll(this.items.values());
        return children;
    }
}
