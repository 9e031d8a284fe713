/*
 * Holds one read-position row: a file path, a line number and a timestamp.
 */
package app.readrecord;

public class ReadRecord {
    public String path;
    public int lineNum;
    public long timeStamp;
}
