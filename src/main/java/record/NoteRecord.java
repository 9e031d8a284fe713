package record;

/**
 * Data holder for a note's title, book id and timestamp.
 */
public class NoteRecord {
    public String title;
    public String bookId;
    public long timestamp;
}
