/*
 * Mutable record of one file in a selectable list, holding its duration, whether it is selected
 * and a selectedNum value; toString prints every field.
 */
package app.media;

import java.io.File;

public class SectionFileItem {

    public File file;

    public long duration;

    public boolean selected;

    public int selectedNum;

    @Override
    public String toString() {
        return "SectionFileItem{" +
                "file=" + file +
                ", duration=" + duration +
                ", isSelected=" + selected +
                ", selectedNum=" + selectedNum +
                '}';
    }
}
