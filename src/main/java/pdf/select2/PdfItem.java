/*
 * Plain holder with one public, mutable path string and no logic.
 */
package pdf.select2;

public class PdfItem {
    public String path;
}
