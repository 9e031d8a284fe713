// Stand-in for the CSV module's table view (evrencoskun TableView SortState): the sort state of a column or of the row headers.
package app.tableview.sort;

public enum SortDirection {
    DESCENDING, ASCENDING, UNSORTED
}
