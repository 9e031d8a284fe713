// Stand-in for the CSV module's table view (evrencoskun TableView RowHeaderSortHelper): remembers how the row headers are sorted.
package app.tableview.sort;

public class RowSortHelper {
    private SortDirection sortDirection = SortDirection.UNSORTED;

    public SortDirection getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(SortDirection sortDirection) {
        this.sortDirection = sortDirection;
    }
}
