package record;

import java.util.List;

/**
 * Data holder for a named group with an untyped item list and a timestamp.
 */
public class DocGroupRecord {
    public String name;
    public List items;
    public long timeStamp;
}
