/*
 * Implements LabelDao on a RoomDatabase using the library's generated-DAO pattern. The constructor
 * builds two insertion adapters and five shared statements, which the library compiles on first
 * use and then reuses. Each write asserts that it is not inside a suspending transaction, runs
 * inside its own transaction that rolls back if setTransactionSuccessful is never reached, and
 * returns its pooled statement in an outer finally. Each read acquires a RoomSQLiteQuery, runs it
 * through DBUtil, maps cursor columns by name, then closes the cursor and releases the query. A
 * record's item list is stored as JSON, written and read back through ListConverters.
 */
package app.db.label;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.peldevio.db.ListConverters;
import com.peldevio.db.entity.FileLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import record.DocGroupRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LabelDaoImpl extends LabelDao {
    public final RoomDatabase database;
    /**
     * Both insertion adapters use INSERT OR REPLACE. An inserted row that collides with an
     * existing row on a unique or primary key replaces it instead of raising a constraint error.
     */
    public final EntityInsertionAdapter insertLabelAdapter;
    public final EntityInsertionAdapter insertRecordAdapter;

    /**
     * Each method acquires its shared statement, binds fresh arguments and releases it afterwards,
     * so one compiled statement serves repeated calls.
     */
    public final SharedSQLiteStatement deleteLabelStatement;
    public final SharedSQLiteStatement deleteRecordStatement;
    public final SharedSQLiteStatement updateLabelStatement;
    public final SharedSQLiteStatement updateRecordLabelsStatement;
    public final SharedSQLiteStatement updateRecordPathStatement;

    public LabelDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertLabelAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `file_label` (`label`,`timeStamp`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (FileLabel) entity);
            }

            // Binds values in the INSERT's column order: the label at 1, as NULL when the field is
            // null, and the primitive timestamp at 2.
            public void bind(SupportSQLiteStatement statement, FileLabel fileLabel) {
                if (fileLabel.label == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fileLabel.label);
                }
                statement.bindLong(2, fileLabel.timeStamp);
            }
        };
        this.insertRecordAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `file_label_record` (`file_path`,`labels`,`timeStamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (DocGroupRecord) entity);
            }

            // The record's name field fills file_path and its items are serialized to JSON for the
            // labels column. A null JSON result is stored as NULL, and the timestamp goes to slot
            // 3.
            public void bind(SupportSQLiteStatement statement, DocGroupRecord docGroupRecord) {
                if (docGroupRecord.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, docGroupRecord.name);
                }
                String json = ListConverters.toJson(docGroupRecord.items);
                if (json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, json);
                }
                statement.bindLong(3, docGroupRecord.timeStamp);
            }
        };
        this.deleteLabelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from file_label where label = ?";
            }
        };
        // In this SQL the new value is parameter 1 and the old one is parameter 2, which is the
        // reverse of updateLabel's argument order. It changes only file_label rows, not the label
        // lists stored in file_label_record.
        this.updateLabelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update file_label set label = ? where label = ?";
            }
        };
        this.deleteRecordStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from file_label_record where file_path = ?";
            }
        };
        this.updateRecordLabelsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update file_label_record set labels = ? where file_path = ?";
            }
        };
        // Rewrites a record's key column in place, so the record keeps its labels and timestamp
        // under the new path.
        this.updateRecordPathStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update file_label_record set file_path = ? where file_path = ?";
            }
        };
    }

    /**
     * No extra type converters are declared; JSON conversion is called directly in the binders and
     * readers. The method returns the shared immutable empty list.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insertLabel(FileLabel fileLabel) {
        // Fails fast if called inside a suspending transaction. The insert then gets its own
        // transaction, and the finally block ends it, which rolls back when insert throws before
        // success is marked.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertLabelAdapter.insert(fileLabel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertRecord(DocGroupRecord docGroupRecord) {
        // Follows the same transaction pattern as insertLabel, so a failed JSON bind or insert
        // leaves the table unchanged.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertRecordAdapter.insert(docGroupRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteLabel(String label) {
        this.database.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction begins. A null label binds NULL, and because
        // `label = NULL` is never true in SQL, that call deletes nothing.
        SupportSQLiteStatement statement = this.deleteLabelStatement.acquire();
        if (label == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, label);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Runs even when execution or the transaction throws, so the pooled statement always
            // goes back for reuse.
            this.deleteLabelStatement.release(statement);
        }
    }

    @Override
    public void deleteRecord(String filePath) {
        this.database.assertNotSuspendingTransaction();
        // Mirrors deleteLabel on file_label_record. Passing a null path deletes no rows.
        SupportSQLiteStatement statement = this.deleteRecordStatement.acquire();
        if (filePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, filePath);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteRecordStatement.release(statement);
        }
    }

    @Override
    public FileLabel getLabel(String label) {
        FileLabel fileLabel;
        // Takes a pooled query with one argument slot; the finally block releases it together with
        // the cursor.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from file_label where label = ?", 1);
        if (label == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, label);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sql, false, null);
        try {
            // Looking columns up by name keeps the mapping correct whatever column order `select
            // *` returns. A missing column throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            // Only the first matching row is read. No match returns null, and a NULL label column
            // becomes a null field.
            if (query.moveToFirst()) {
                fileLabel = new FileLabel();
                if (query.isNull(columnIndexOrThrow)) {
                    fileLabel.label = null;
                } else {
                    fileLabel.label = query.getString(columnIndexOrThrow);
                }
                fileLabel.timeStamp = query.getLong(columnIndexOrThrow2);
            } else {
                fileLabel = null;
            }
            return fileLabel;
        } finally {
            query.close();
            sql.release();
        }
    }

    @Override
    public DocGroupRecord getRecord(String filePath) {
        DocGroupRecord docGroupRecord;
        // Looks up a record by its key path; the column is named file_path but maps to the
        // entity's name field.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from file_label_record where file_path = ?", 1);
        if (filePath == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, filePath);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "file_path");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "labels");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            if (query.moveToFirst()) {
                docGroupRecord = new DocGroupRecord();
                if (query.isNull(columnIndexOrThrow)) {
                    docGroupRecord.name = null;
                } else {
                    docGroupRecord.name = query.getString(columnIndexOrThrow);
                }
                // The labels text goes to fromJson, or null when the column is NULL. The items
                // value in that case depends entirely on ListConverters.
                docGroupRecord.items = ListConverters.fromJson(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                docGroupRecord.timeStamp = query.getLong(columnIndexOrThrow3);
            } else {
                docGroupRecord = null;
            }
            return docGroupRecord;
        } finally {
            query.close();
            sql.release();
        }
    }

    @Override
    public List<DocGroupRecord> getAllRecords() {
        // Zero argument slots. Rows come back newest first because they are sorted by timeStamp
        // descending.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from file_label_record order by timeStamp DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "file_path");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "labels");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            // The list is pre-sized to the row count. An empty table gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (query.moveToNext()) {
                DocGroupRecord docGroupRecord = new DocGroupRecord();
                if (query.isNull(columnIndexOrThrow)) {
                    docGroupRecord.name = null;
                } else {
                    docGroupRecord.name = query.getString(columnIndexOrThrow);
                }
                docGroupRecord.items = ListConverters.fromJson(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                docGroupRecord.timeStamp = query.getLong(columnIndexOrThrow3);
                arrayList.add(docGroupRecord);
            }
            return arrayList;
        } finally {
            query.close();
            sql.release();
        }
    }

    @Override
    public List<FileLabel> getAllLabels() {
        // Returns labels newest first. Each row is mapped the same way as in getLabel, and an
        // empty table gives an empty list.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from file_label order by timeStamp DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FileLabel fileLabel = new FileLabel();
                if (query.isNull(columnIndexOrThrow)) {
                    fileLabel.label = null;
                } else {
                    fileLabel.label = query.getString(columnIndexOrThrow);
                }
                fileLabel.timeStamp = query.getLong(columnIndexOrThrow2);
                arrayList.add(fileLabel);
            }
            return arrayList;
        } finally {
            query.close();
            sql.release();
        }
    }

    @Override
    public void updateLabel(String oldLabel, String newLabel) {
        this.database.assertNotSuspendingTransaction();
        // Arguments are bound in SQL order, new then old. For example, updateLabel("work", "job")
        // binds "job" at 1 and "work" at 2, renaming every row labelled work. A null oldLabel
        // matches no row.
        SupportSQLiteStatement statement = this.updateLabelStatement.acquire();
        if (newLabel == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newLabel);
        }
        if (oldLabel == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, oldLabel);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateLabelStatement.release(statement);
        }
    }

    @Override
    public void updateRecordLabels(String filePath, String labels) {
        this.database.assertNotSuspendingTransaction();
        // The labels string is stored exactly as given. getRecord parses this column with
        // ListConverters.fromJson, so callers need to pass text in the form toJson writes.
        SupportSQLiteStatement statement = this.updateRecordLabelsStatement.acquire();
        if (labels == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, labels);
        }
        if (filePath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, filePath);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateRecordLabelsStatement.release(statement);
        }
    }

    @Override
    public void updateRecordPath(String originPath, String newPath) {
        this.database.assertNotSuspendingTransaction();
        // Example: updateRecordPath("/a/x.txt", "/b/x.txt") binds "/b/x.txt" at 1 and "/a/x.txt"
        // at 2, moving that record under the new path.
        SupportSQLiteStatement statement = this.updateRecordPathStatement.acquire();
        if (newPath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newPath);
        }
        if (originPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, originPath);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateRecordPathStatement.release(statement);
        }
    }
}
