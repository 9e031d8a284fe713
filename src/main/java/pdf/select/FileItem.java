/*
 * Holds one listed file's path, selected and hidden flags, and label.
 */
package pdf.select;

public class FileItem {
    public String path;
    public boolean selected;
    public boolean hidden;
    public String label;
}
