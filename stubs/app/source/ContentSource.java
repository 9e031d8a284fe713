// Stand-in for the CSV module's table view (evrencoskun TableView ISortableModel): an item the table can sort, by its content or, unsorted, by its id.
package app.source;

public interface ContentSource {
    String getId();

    Object getContent();
}
