/*
 * Holds the text shown in one row of the tab list adapter.
 */
package app.filedir;

public class Tab {
    public String text;
}
