/*
 * Declares the storage operations for two tables: labels keyed by their text, and per-file records
 * keyed by path that carry a list of labels. LabelDaoImpl implements each operation with SQL.
 */
package app.db.label;

import com.peldevio.db.entity.FileLabel;

import java.util.List;

import record.DocGroupRecord;

public abstract class LabelDao {
    public abstract void insertLabel(FileLabel fileLabel);

    public abstract void insertRecord(DocGroupRecord docGroupRecord);

    public abstract void deleteLabel(String str);

    public abstract void deleteRecord(String str);

    public abstract FileLabel getLabel(String str);

    public abstract DocGroupRecord getRecord(String str);

    public abstract List<DocGroupRecord> getAllRecords();

    public abstract List<FileLabel> getAllLabels();

    public abstract void updateLabel(String str, String str2);

    /**
     * The first argument picks the record by its path, and the second replaces its labels column
     * with a string that is already serialized.
     */
    public abstract void updateRecordLabels(String str, String str2);

    public abstract void updateRecordPath(String str, String str2);
}
