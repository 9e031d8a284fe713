/*
 * Callback a host activity implements to receive a new sort order.
 */
package app.filelist2;

public interface SortChangeListener {
    void onSortChanged(int sort);
}
