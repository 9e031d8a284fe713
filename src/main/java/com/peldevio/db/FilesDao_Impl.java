/*
 * Maps record objects to SQLite rows and back through Room. Inserts go through
 * EntityInsertionAdapters that replace on conflict, deletes and updates through
 * SharedSQLiteStatements set up in the constructor, and reads through pooled RoomSQLiteQuery
 * objects and cursors. Most tables hold only a path column and a timeStamp, so
 * PathInsertionAdapter, the query helper and the PathRowReader lambdas serve all of them;
 * doc_read_record and recycle_bin_files have a third column and their own code. Every read and
 * write first asserts it is not inside a suspending transaction. Each write runs in a transaction
 * of its own.
 */
package com.peldevio.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import record.CacheRecord;
import record.DocReadRecord;
import record.DownloadRecord;
import record.FileRecord;
import record.FolderRecord;
import record.NoteRecord;
import record.ShareRecord;

/**
 * Reads and writes the seven tables of FilesDatabase. Column names read from cursors must match
 * the CREATE TABLE statements in FilesDatabase_Impl.
 */
@SuppressWarnings("unchecked")
public final class FilesDao_Impl extends FilesDao {
    /**
     * Every adapter and statement is built on this database, and all transactions here are begun
     * and ended on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes CacheRecords to recent_files, keyed on file_path.
     */
    public final EntityInsertionAdapter<CacheRecord> __insertionAdapterOfCacheRecord;
    /**
     * FolderRecord and FileRecord both go into bookmark_files through the same file_path column. A
     * folder and a file with the same path therefore land on one row.
     */
    public final EntityInsertionAdapter<FolderRecord> __insertionAdapterOfFolderRecord;
    public final EntityInsertionAdapter<FileRecord> __insertionAdapterOfFileRecord;
    /**
     * Uses the same FolderRecord type as the favourites adapter but writes to dir_ignore, keyed on
     * ignore_dir_filepath.
     */
    public final EntityInsertionAdapter<FolderRecord> __insertionAdapterOfHiddenRecord;
    /**
     * Writes ShareRecords to dir_shortcut.
     */
    public final EntityInsertionAdapter<ShareRecord> __insertionAdapterOfShareRecord;
    /**
     * Writes DownloadRecords to dir_top.
     */
    public final EntityInsertionAdapter<DownloadRecord> __insertionAdapterOfDownloadRecord;
    public final EntityInsertionAdapter<DocReadRecord> __insertionAdapterOfDocReadRecord;
    public final EntityInsertionAdapter<NoteRecord> __insertionAdapterOfNoteRecord;

    /**
     * Each statement is acquired, bound, run and released inside execute, which pairs every
     * acquire with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCache;
    public final SharedSQLiteStatement __preparedStmtOfUpdateCachePath;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Also used by deleteFileRecord, deleteFolderRecord, deleteFolder and deleteByPath, since
     * files and folders share bookmark_files.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;
    public final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkPath;
    public final SharedSQLiteStatement __preparedStmtOfDeleteHidden;
    public final SharedSQLiteStatement __preparedStmtOfDeleteShare;
    public final SharedSQLiteStatement __preparedStmtOfDeleteDocReadRecord;
    /**
     * Renames the path only in doc_read_record. recent_files and bookmark_files have their own
     * path-update statements.
     */
    public final SharedSQLiteStatement __preparedStmtOfRenameFile;
    public final SharedSQLiteStatement __preparedStmtOfClearRecords;
    public final SharedSQLiteStatement __preparedStmtOfRemoveNote;
    public final SharedSQLiteStatement __preparedStmtOfUpdateNoteInfo;

    /**
     * Builds every adapter and statement against the one database, so all of them run on the same
     * connection handling and transactions.
     */
    public FilesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous subclass only tells the shared adapter how to read the path and timestamp
        // from its record type. The table and column names come from these constructor arguments.
        this.__insertionAdapterOfCacheRecord = new PathInsertionAdapter<CacheRecord>(__db, "recent_files", "file_path") {
            @Override
            String path(CacheRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(CacheRecord value) {
                return value.timestamp;
            }
        };
        this.__insertionAdapterOfFolderRecord = new PathInsertionAdapter<FolderRecord>(__db, "bookmark_files", "file_path") {
            @Override
            String path(FolderRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(FolderRecord value) {
                return value.timestamp;
            }
        };
        this.__insertionAdapterOfFileRecord = new PathInsertionAdapter<FileRecord>(__db, "bookmark_files", "file_path") {
            @Override
            String path(FileRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(FileRecord value) {
                return value.timestamp;
            }
        };
        this.__insertionAdapterOfHiddenRecord = new PathInsertionAdapter<FolderRecord>(__db, "dir_ignore", "ignore_dir_filepath") {
            @Override
            String path(FolderRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(FolderRecord value) {
                return value.timestamp;
            }
        };
        this.__insertionAdapterOfShareRecord = new PathInsertionAdapter<ShareRecord>(__db, "dir_shortcut", "shortcut_dir_filepath") {
            @Override
            String path(ShareRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(ShareRecord value) {
                return value.timestamp;
            }
        };
        this.__insertionAdapterOfDownloadRecord = new PathInsertionAdapter<DownloadRecord>(__db, "dir_top", "top_dir_filepath") {
            @Override
            String path(DownloadRecord value) {
                return value.path;
            }

            @Override
            long timeStamp(DownloadRecord value) {
                return value.timestamp;
            }
        };
        // doc_read_record has a third column, page_read, so this table uses a plain adapter
        // instead of PathInsertionAdapter.
        this.__insertionAdapterOfDocReadRecord = new EntityInsertionAdapter<DocReadRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `doc_read_record` (`file_path`,`page_read`,`timeStamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocReadRecord value) {
                // A null path is bound as SQL NULL, since bindString does not take null.
                if (value.filePath == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.filePath);
                }
                // The int page is widened to long for binding; findByPath reads it back with
                // getInt.
                stmt.bindLong(2, value.page);
                stmt.bindLong(3, value.timeStamp);
            }
        };
        // recycle_bin_files keys on filename, not on a path, so it also needs its own adapter.
        this.__insertionAdapterOfNoteRecord = new EntityInsertionAdapter<NoteRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recycle_bin_files` (`filename`,`origin_file_path`,`timeStamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteRecord value) {
                // bookId is the file's name in the bin, title the path it came from.
                if (value.bookId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.bookId);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                // Only the timestamp is a number; both text columns may be NULL.
                stmt.bindLong(3, value.timestamp);
            }
        };
        // In each UPDATE below, the new value is placeholder 1 and the WHERE key is placeholder 2.
        // That is why callers pass the new path first.
        this.__preparedStmtOfDeleteCache = statement(__db, "DELETE FROM recent_files WHERE file_path = ?");
        // With OR REPLACE, if another row already has the new path under a unique key, SQLite
        // deletes that row and the update goes through.
        this.__preparedStmtOfUpdateCachePath = statement(__db, "UPDATE OR REPLACE recent_files SET file_path = ? WHERE file_path = ?");
        this.__preparedStmtOfClearAll = statement(__db, "DELETE FROM recent_files");
        this.__preparedStmtOfDeleteBookmark = statement(__db, "DELETE FROM bookmark_files WHERE file_path = ?");
        this.__preparedStmtOfUpdateBookmarkPath = statement(__db, "UPDATE OR REPLACE bookmark_files SET file_path = ? WHERE file_path = ?");
        this.__preparedStmtOfDeleteHidden = statement(__db, "DELETE FROM dir_ignore WHERE ignore_dir_filepath = ?");
        this.__preparedStmtOfDeleteShare = statement(__db, "DELETE FROM dir_shortcut WHERE shortcut_dir_filepath = ?");
        this.__preparedStmtOfDeleteDocReadRecord = statement(__db, "DELETE FROM doc_read_record WHERE file_path = ?");
        this.__preparedStmtOfRenameFile = statement(__db, "UPDATE OR REPLACE doc_read_record SET file_path = ? WHERE file_path = ?");
        this.__preparedStmtOfClearRecords = statement(__db, "DELETE FROM doc_read_record");
        this.__preparedStmtOfRemoveNote = statement(__db, "DELETE FROM recycle_bin_files WHERE filename = ?");
        // Only origin_file_path changes here and the filename key stays the same, so the UPDATE
        // carries no conflict clause.
        this.__preparedStmtOfUpdateNoteInfo = statement(__db, "UPDATE recycle_bin_files SET origin_file_path = ? WHERE filename = ?");
    }

    /**
     * No type converters are needed because every column is read and written as a string or a
     * long.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    // ---- inserts ----

    @Override
    public void saveFileRecord(FileRecord inst) {
        // FileRecords go into bookmark_files, the same table that saveFolderRecord writes to.
        insert(__insertionAdapterOfFileRecord, inst);
    }

    @Override
    public void saveDocReadRecord(DocReadRecord inst) {
        insert(__insertionAdapterOfDocReadRecord, inst);
    }

    @Override
    public void saveFolderRecord(FolderRecord inst) {
        insert(__insertionAdapterOfFolderRecord, inst);
    }

    @Override
    public void saveCacheRecord(CacheRecord inst) {
        // Same adapter as insertCache, so both methods write identical rows.
        insert(__insertionAdapterOfCacheRecord, inst);
    }

    @Override
    public void saveNoteRecord(NoteRecord inst) {
        // Writes a recycle-bin row. A second save with the same filename replaces the first.
        insert(__insertionAdapterOfNoteRecord, inst);
    }

    @Override
    public void saveShareRecord(ShareRecord inst) {
        insert(__insertionAdapterOfShareRecord, inst);
    }

    @Override
    public void saveDownloadRecord(DownloadRecord inst) {
        insert(__insertionAdapterOfDownloadRecord, inst);
    }

    @Override
    public void insertCache(CacheRecord record) {
        insert(__insertionAdapterOfCacheRecord, record);
    }

    @Override
    public void insertFolder(FolderRecord record) {
        insert(__insertionAdapterOfFolderRecord, record);
    }

    @Override
    public void insertHidden(FolderRecord record) {
        // Takes the same FolderRecord type as insertFolder but writes to dir_ignore, not
        // bookmark_files.
        insert(__insertionAdapterOfHiddenRecord, record);
    }

    @Override
    public void insertShare(ShareRecord record) {
        insert(__insertionAdapterOfShareRecord, record);
    }

    // ---- deletes and updates ----

    @Override
    public void deleteFileRecord(String fileUri) {
        // Deletes from bookmark_files; deleteFolderRecord, deleteBookmark and deleteFolder run
        // this same statement.
        execute(__preparedStmtOfDeleteBookmark, fileUri);
    }

    @Override
    public void deleteFolderRecord(String fidUri) {
        execute(__preparedStmtOfDeleteBookmark, fidUri);
    }

    @Override
    public void deleteDocReadRecord(String fileUri) {
        execute(__preparedStmtOfDeleteDocReadRecord, fileUri);
    }

    @Override
    public void deleteBookmark(String fileUri) {
        execute(__preparedStmtOfDeleteBookmark, fileUri);
    }

    @Override
    public void updateNoteInfo(String uriValue, String info) {
        // The SET value is placeholder 1, so the new origin is bound before the file name.
        execute(__preparedStmtOfUpdateNoteInfo, info, uriValue);
    }

    @Override
    public void removeNote(String uriValue) {
        // Deletes by filename; deleteByName runs the same statement.
        execute(__preparedStmtOfRemoveNote, uriValue);
    }

    @Override
    public void clearRecords() {
        // Empties doc_read_record only; clearAll empties recent_files.
        execute(__preparedStmtOfClearRecords);
    }

    @Override
    public void deleteByPath(String uid) {
        // A path leaves both the viewing history and the favourites, in one transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // execute begins its own transaction each time. Nested in this one, it joins the outer
        // transaction, so both deletes commit or roll back together when endTransaction below
        // runs.
        try {
            execute(__preparedStmtOfDeleteCache, uid);
            execute(__preparedStmtOfDeleteBookmark, uid);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void renameFile(String oldPath, String newPath) {
        // The arguments are swapped for binding. renameFile("/a", "/b") binds "/b" to SET and "/a"
        // to WHERE.
        execute(__preparedStmtOfRenameFile, newPath, oldPath);
    }

    @Override
    public void deleteCache(String path) {
        execute(__preparedStmtOfDeleteCache, path);
    }

    @Override
    public void updateCachePath(String oldPath, String newPath) {
        // Swapped the same way as renameFile: newPath fills SET and oldPath fills WHERE.
        execute(__preparedStmtOfUpdateCachePath, newPath, oldPath);
    }

    @Override
    public void clearAll() {
        execute(__preparedStmtOfClearAll);
    }

    @Override
    public void deleteFolder(String path) {
        execute(__preparedStmtOfDeleteBookmark, path);
    }

    @Override
    public void updateFolderPath(String oldPath, String newPath) {
        // Renames within bookmark_files, which covers both folders and files.
        execute(__preparedStmtOfUpdateBookmarkPath, newPath, oldPath);
    }

    @Override
    public void deleteHidden(String path) {
        execute(__preparedStmtOfDeleteHidden, path);
    }

    @Override
    public void deleteShare(String path) {
        execute(__preparedStmtOfDeleteShare, path);
    }

    @Override
    public void deleteByName(String name) {
        execute(__preparedStmtOfRemoveNote, name);
    }

    // ---- queries ----

    @Override
    public FileRecord getFileRecord(String uriValue) {
        // All matching rows are read into a list, and only the first is returned. An empty result
        // gives null.
        List<FileRecord> rows = query("SELECT * FROM bookmark_files WHERE file_path = ?", "file_path", FILE_RECORD, uriValue);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public DocReadRecord getDocReadRecord(String uriValue) {
        return findByPath(uriValue);
    }

    @Override
    public NoteRecord getNoteRecord(String uriValue) {
        return findByName(uriValue);
    }

    @Override
    public List getBookmarks() {
        // Returns FileRecords, newest first; queryFavorites runs the same query.
        return query("SELECT * FROM bookmark_files ORDER BY timeStamp DESC", "file_path", FILE_RECORD);
    }

    @Override
    public List getDownloadRecords() {
        // The dir_top key column is top_dir_filepath, so that name is passed for the path column.
        return query("SELECT * FROM dir_top ORDER BY timeStamp DESC", "top_dir_filepath", (path, time) -> {
            DownloadRecord record = new DownloadRecord();
            record.path = path;
            record.timestamp = time;
            return record;
        });
    }

    @Override
    public List getCacheRecords() {
        // Delegates to getRecords, newest first, returned as a raw List.
        return getRecords();
    }

    @Override
    public List getNotes() {
        // Zero placeholders; rows come back newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recycle_bin_files ORDER BY timeStamp DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<NoteRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // readNote looks up the column indices again for every row. The result is the
                // same; it only repeats the lookup.
                _result.add(readNote(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List getShareRecords() {
        // Delegates to getShares, so the order is oldest first.
        return getShares();
    }

    @Override
    public List<CacheRecord> getRecords() {
        return query("SELECT * FROM recent_files ORDER BY timeStamp DESC", "file_path", (path, time) -> {
            CacheRecord record = new CacheRecord();
            record.path = path;
            record.timestamp = time;
            return record;
        });
    }

    @Override
    public List<FolderRecord> getFolders() {
        // Reads the same bookmark_files rows as queryFavorites but builds FolderRecords. Every
        // favourite comes back as a folder, whichever method saved it.
        return query("SELECT * FROM bookmark_files ORDER BY timeStamp DESC", "file_path", FOLDER_RECORD);
    }

    @Override
    public List<FileRecord> queryFavorites() {
        return query("SELECT * FROM bookmark_files ORDER BY timeStamp DESC", "file_path", FILE_RECORD);
    }

    @Override
    public List<FolderRecord> getHidden() {
        // Oldest first (ASC), unlike recent files and favourites, which come back newest first.
        return query("SELECT * FROM dir_ignore ORDER BY timeStamp ASC", "ignore_dir_filepath", FOLDER_RECORD);
    }

    @Override
    public List<ShareRecord> getShares() {
        // dir_shortcut rows are also returned oldest first.
        return query("SELECT * FROM dir_shortcut ORDER BY timeStamp ASC", "shortcut_dir_filepath", (path, time) -> {
            ShareRecord record = new ShareRecord();
            record.path = path;
            record.timestamp = time;
            return record;
        });
    }

    @Override
    public DocReadRecord findByPath(String path) {
        // The 1 is the placeholder count, so exactly one argument must be bound before the query
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM doc_read_record WHERE file_path = ?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The indices are looked up before any row is read, so a missing column throws even
            // when the table is empty.
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page_read");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final DocReadRecord _result;
            // Only the first row is read; when no row matches, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new DocReadRecord();
                _result.filePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                // page_read is read as an int, although it was bound as a long on insert.
                _result.page = _cursor.getInt(_cursorIndexOfPage);
                _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public NoteRecord findByName(String name) {
        // Looks up a recycle-bin row by its filename key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recycle_bin_files WHERE filename = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Returns null when no row matches; otherwise it reads the first row.
            return _cursor.moveToFirst() ? readNote(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // ---- helpers ----

    private static NoteRecord readNote(Cursor _cursor) {
        // The cursor must already be positioned on a row. A missing column throws
        // IllegalArgumentException.
        final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
        final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_file_path");
        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
        final NoteRecord _item = new NoteRecord();
        _item.bookId = _cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename);
        _item.title = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        return _item;
    }

    /**
     * Wraps the adapter's insert in a transaction, so a failed insert leaves nothing half-written.
     */
    private <T> void insert(EntityInsertionAdapter<T> adapter, T entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Binds args to placeholders 1..n in order (null binds NULL) and runs the statement. */
    private void execute(SharedSQLiteStatement shared, String... args) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts and released in the finally block,
        // so it is handed back even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        // Arguments map to placeholders in order. execute(s, "new", "old") binds 1 = "new" and 2 =
        // "old"; with no arguments, nothing is bound.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _stmt.bindNull(i + 1);
            } else {
                _stmt.bindString(i + 1, args[i]);
            }
        }
        __db.beginTransaction();
        try {
            // The number of affected rows is discarded, so a delete or update that matches nothing
            // passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the shared statement can be reused by the next
            // call.
            shared.release(_stmt);
        }
    }

    /** Runs a query over a (path column, timeStamp) table and builds one record per row. */
    private <T> List<T> query(String sql, String pathColumn, PathRowReader<T> reader, String... args) {
        // The placeholder count comes from args. getFileRecord passes one argument and the list
        // queries pass none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, args[i]);
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // pathColumn must name the table's key column, for example top_dir_filepath for
            // dir_top; a wrong name throws here.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, pathColumn);
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            // Sized to the row count, so filling the list never grows it.
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL path stays null in the record instead of becoming an empty string.
                String path = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                _result.add(reader.read(path, _cursor.getLong(_cursorIndexOfTimeStamp)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query object to Room's pool for reuse.
            _statement.release();
        }
    }

    /**
     * Captures the SQL in a SharedSQLiteStatement that hands it out through createQuery.
     */
    private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Turns one row's path and timestamp into a record, so the query helper can build any record
     * type.
     */
    private interface PathRowReader<T> {
        T read(String path, long timeStamp);
    }

    /**
     * These readers are shared by several queries; the other record types use inline lambdas with
     * the same body.
     */
    private static final PathRowReader<FileRecord> FILE_RECORD = (path, time) -> {
        FileRecord record = new FileRecord();
        record.path = path;
        record.timestamp = time;
        return record;
    };

    private static final PathRowReader<FolderRecord> FOLDER_RECORD = (path, time) -> {
        FolderRecord record = new FolderRecord();
        record.path = path;
        record.timestamp = time;
        return record;
    };

    /** Inserts a (path, timeStamp) record; a row with the same path is replaced. */
    private abstract static class PathInsertionAdapter<T> extends EntityInsertionAdapter<T> {
        /**
         * Both names are spliced into the SQL text, not bound as parameters. They come only from
         * the constructor calls above.
         */
        private final String table;
        private final String pathColumn;

        PathInsertionAdapter(RoomDatabase db, String table, String pathColumn) {
            super(db);
            this.table = table;
            this.pathColumn = pathColumn;
        }

        abstract String path(T value);

        abstract long timeStamp(T value);

        @Override
        public String createQuery() {
            // For ("dir_top", "top_dir_filepath") this yields INSERT OR REPLACE INTO `dir_top`
            // (`top_dir_filepath`,`timeStamp`) VALUES (?,?).
            return "INSERT OR REPLACE INTO `" + table + "` (`" + pathColumn + "`,`timeStamp`) VALUES (?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, T value) {
            String path = path(value);
            if (path == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, path);
            }
            // The timestamp is bound unconditionally because it is a primitive long and cannot be
            // null.
            stmt.bindLong(2, timeStamp(value));
        }
    }
}
