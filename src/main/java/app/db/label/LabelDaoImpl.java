package app.db.label;

import a1.k_2;

import android.database.Cursor;

import com.peldevio.db.ListConverters;
import com.peldevio.db.entity.FileLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import record.DocGroupRecord;

import x0.h_2;
import x0.p_2;
import x0.s_2;
import x0.v_2;

import y0.a_2;
import y0.b_2;

/**
 * Reads and writes the file_label and file_label_record tables. Column names read from cursors
 * must match the SQL strings below.
 */
public final class LabelDaoImpl extends LabelDao {
    public final p_2 database;
    public final h_2 insertLabelAdapter;
    public final h_2 insertRecordAdapter;

    public final v_2 deleteLabelStatement;
    public final v_2 deleteRecordStatement;
    public final v_2 updateLabelStatement;
    public final v_2 updateRecordLabelsStatement;
    public final v_2 updateRecordPathStatement;

    public LabelDaoImpl(p_2 database) {
        super();
        this.database = database;
        this.insertLabelAdapter = new h_2(database) {
            @Override
            public String e() {
                // On a uniqueness conflict SQLite deletes the old row and inserts this one, so the
                // insert replaces rather than fails.
                return "INSERT OR REPLACE INTO `file_label` (`label`,`timeStamp`) VALUES (?,?)";
            }

            @Override
            public void i(k_2 statement, Object entity) {
                bind(statement, (FileLabel) entity);
            }

            public void bind(k_2 statement, FileLabel fileLabel) {
                // Placeholder order follows the column list: 1 is label and 2 is timeStamp.
                if (fileLabel.label == null) {
                    statement.c0(1);
                } else {
                    statement.c(1, fileLabel.label);
                }
                statement.C(2, fileLabel.timeStamp);
            }
        };
        this.insertRecordAdapter = new h_2(database) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `file_label_record` (`file_path`,`labels`,`timeStamp`) VALUES (?,?,?)";
            }

            @Override
            public void i(k_2 statement, Object entity) {
                bind(statement, (DocGroupRecord) entity);
            }

            public void bind(k_2 statement, DocGroupRecord docGroupRecord) {
                // name is written to file_path and items to labels.
                if (docGroupRecord.name == null) {
                    statement.c0(1);
                } else {
                    statement.c(1, docGroupRecord.name);
                }
                // items are stored as JSON text. getRecord and getAllRecords read them back with
                // ListConverters.fromJson, so both sides must agree on the format.
                String json = ListConverters.toJson(docGroupRecord.items);
                if (json == null) {
                    statement.c0(2);
                } else {
                    statement.c(2, json);
                }
                statement.C(3, docGroupRecord.timeStamp);
            }
        };
        this.deleteLabelStatement = new v_2(database) {
            @Override
            public String e() {
                // Only file_label rows are deleted. Records in file_label_record that list this
                // label stay as they are.
                return "Delete from file_label where label = ?";
            }
        };
        this.updateLabelStatement = new v_2(database) {
            @Override
            public String e() {
                // The SET value is placeholder 1, so the new label is bound before the old one.
                return "update file_label set label = ? where label = ?";
            }
        };
        this.deleteRecordStatement = new v_2(database) {
            @Override
            public String e() {
                return "Delete from file_label_record where file_path = ?";
            }
        };
        this.updateRecordLabelsStatement = new v_2(database) {
            @Override
            public String e() {
                // labels is written as given, not through ListConverters.toJson as in
                // insertRecord. Callers must pass text in the form fromJson reads back.
                return "Update file_label_record set labels = ? where file_path = ?";
            }
        };
        this.updateRecordPathStatement = new v_2(database) {
            @Override
            public String e() {
                // Changes only the record's file_path; its labels and timeStamp stay.
                return "Update file_label_record set file_path = ? where file_path = ?";
            }
        };
    }

    /**
     * No type converters are listed. The JSON conversion of items is done by hand in the binders
     * and readers.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insertLabel(FileLabel fileLabel) {
        this.database.d();
        this.database.e();
        try {
            this.insertLabelAdapter.j(fileLabel);
            this.database.z();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void insertRecord(DocGroupRecord docGroupRecord) {
        this.database.d();
        this.database.e();
        try {
            this.insertRecordAdapter.j(docGroupRecord);
            this.database.z();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void deleteLabel(String label) {
        this.database.d();
        k_2 statement = this.deleteLabelStatement.b();
        if (label == null) {
            statement.c0(1);
        } else {
            statement.c(1, label);
        }
        try {
            this.database.e();
            try {
                statement.n();
                this.database.z();
            } finally {
                this.database.i();
            }
        } finally {
            this.deleteLabelStatement.h(statement);
        }
    }

    @Override
    public void deleteRecord(String filePath) {
        this.database.d();
        k_2 statement = this.deleteRecordStatement.b();
        if (filePath == null) {
            statement.c0(1);
        } else {
            statement.c(1, filePath);
        }
        try {
            this.database.e();
            try {
                statement.n();
                this.database.z();
            } finally {
                this.database.i();
            }
        } finally {
            this.deleteRecordStatement.h(statement);
        }
    }

    @Override
    public FileLabel getLabel(String label) {
        FileLabel fileLabel;
        s_2 sql = s_2.d("select * from file_label where label = ?", 1);
        if (label == null) {
            sql.c0(1);
        } else {
            sql.c(1, label);
        }
        this.database.d();
        Cursor query = b_2.b(this.database, sql, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read.
            int columnIndexOrThrow = a_2.e(query, "label");
            int columnIndexOrThrow2 = a_2.e(query, "timeStamp");
            // Only the first matching row is read. With no match the result is null.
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
            // The cursor is closed even when reading throws.
            query.close();
            sql.p();
        }
    }

    @Override
    public DocGroupRecord getRecord(String filePath) {
        DocGroupRecord docGroupRecord;
        s_2 sql = s_2.d("select * from file_label_record where file_path = ?", 1);
        if (filePath == null) {
            sql.c0(1);
        } else {
            sql.c(1, filePath);
        }
        this.database.d();
        Cursor query = b_2.b(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = a_2.e(query, "file_path");
            int columnIndexOrThrow2 = a_2.e(query, "labels");
            int columnIndexOrThrow3 = a_2.e(query, "timeStamp");
            if (query.moveToFirst()) {
                docGroupRecord = new DocGroupRecord();
                if (query.isNull(columnIndexOrThrow)) {
                    docGroupRecord.name = null;
                } else {
                    docGroupRecord.name = query.getString(columnIndexOrThrow);
                }
                // A NULL labels column reaches fromJson as null.
                docGroupRecord.items = ListConverters.fromJson(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                docGroupRecord.timeStamp = query.getLong(columnIndexOrThrow3);
            } else {
                docGroupRecord = null;
            }
            return docGroupRecord;
        } finally {
            query.close();
            sql.p();
        }
    }

    @Override
    public List<DocGroupRecord> getAllRecords() {
        // Rows come largest timeStamp first. An empty table gives an empty list, never null.
        s_2 sql = s_2.d("select * from file_label_record order by timeStamp DESC", 0);
        this.database.d();
        Cursor query = b_2.b(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = a_2.e(query, "file_path");
            int columnIndexOrThrow2 = a_2.e(query, "labels");
            int columnIndexOrThrow3 = a_2.e(query, "timeStamp");
            // Capacity is sized to the row count, so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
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
            sql.p();
        }
    }

    @Override
    public List<FileLabel> getAllLabels() {
        // Same order and empty-table rule as getAllRecords.
        s_2 sql = s_2.d("select * from file_label order by timeStamp DESC", 0);
        this.database.d();
        Cursor query = b_2.b(this.database, sql, false, null);
        try {
            int columnIndexOrThrow = a_2.e(query, "label");
            int columnIndexOrThrow2 = a_2.e(query, "timeStamp");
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
            sql.p();
        }
    }

    @Override
    public void updateLabel(String oldLabel, String newLabel) {
        this.database.d();
        k_2 statement = this.updateLabelStatement.b();
        // newLabel fills the SET slot and oldLabel the WHERE slot: updateLabel("work", "job")
        // renames rows labelled work to job.
        if (newLabel == null) {
            statement.c0(1);
        } else {
            statement.c(1, newLabel);
        }
        if (oldLabel == null) {
            statement.c0(2);
        } else {
            statement.c(2, oldLabel);
        }
        try {
            this.database.e();
            try {
                statement.n();
                this.database.z();
            } finally {
                this.database.i();
            }
        } finally {
            this.updateLabelStatement.h(statement);
        }
    }

    @Override
    public void updateRecordLabels(String filePath, String labels) {
        this.database.d();
        k_2 statement = this.updateRecordLabelsStatement.b();
        // labels fills the SET slot and filePath the WHERE slot, the reverse of the parameter
        // order.
        if (labels == null) {
            statement.c0(1);
        } else {
            statement.c(1, labels);
        }
        if (filePath == null) {
            statement.c0(2);
        } else {
            statement.c(2, filePath);
        }
        try {
            this.database.e();
            try {
                statement.n();
                this.database.z();
            } finally {
                this.database.i();
            }
        } finally {
            this.updateRecordLabelsStatement.h(statement);
        }
    }

    @Override
    public void updateRecordPath(String originPath, String newPath) {
        this.database.d();
        k_2 statement = this.updateRecordPathStatement.b();
        // updateRecordPath("/a/x.pdf", "/b/x.pdf") binds /b/x.pdf first and /a/x.pdf second,
        // moving the record to the new path.
        if (newPath == null) {
            statement.c0(1);
        } else {
            statement.c(1, newPath);
        }
        if (originPath == null) {
            statement.c0(2);
        } else {
            statement.c(2, originPath);
        }
        try {
            this.database.e();
            try {
                statement.n();
                this.database.z();
            } finally {
                this.database.i();
            }
        } finally {
            this.updateRecordPathStatement.h(statement);
        }
    }
}
