package pdf.select;

/**
 * Holder for a single title string.
 */
public class TitledItem {
    public String title;
}
