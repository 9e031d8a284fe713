package record;

/**
 * Holds a document's file path, page and timestamp; toString prints all three fields.
 */
public class DocReadRecord  {
    public String filePath;
    public int page;
    public long timeStamp;

    @Override
    public String toString() {
        return "DocReadRecord{" +
                "filePath='" + filePath + '\'' +
                ", page=" + page +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
