/*
 * Declares storing a ReadRecord and looking one up by its path.
 */
package app.readrecord;

public abstract class ReadRecordDao {

    public abstract void insert(ReadRecord readRecord);

    public abstract ReadRecord findByPath(String path);
}
