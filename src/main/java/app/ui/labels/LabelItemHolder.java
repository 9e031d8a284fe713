/*
 * Pairs a FileLabel with an integer index and holds no logic.
 */
package app.ui.labels;

import com.peldevio.db.entity.FileLabel;

public class LabelItemHolder {
    public int index;
    public FileLabel label;
}
