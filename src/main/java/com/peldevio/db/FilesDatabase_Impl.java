/*
 * Supplies the concrete Room database behind FilesDatabase. It hands out one shared FilesDao_Impl,
 * names the seven tables the invalidation tracker watches, and builds the SQLite open helper. That
 * helper's delegate creates the seven tables plus room_master_table, drops them on destructive
 * migration, stores the open handle and starts invalidation tracking on open, and checks each
 * table's live layout against the expected columns. Callbacks registered in mCallbacks are told of
 * creation, opening and destructive migration. Table names, column definitions and the identity
 * string must agree across createAllTables, dropAllTables, createInvalidationTracker and
 * onValidateSchema.
 */
package com.peldevio.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilesDatabase_Impl extends FilesDatabase {
    /**
     * Volatile, so a thread that reads it without the lock sees a fully built object once another
     * thread has set it.
     */
    public volatile FilesDao _filesDao;

    @Override
    public FilesDao getFilesDao() {
        // Fast path with no locking once the DAO exists. The check inside the lock covers two
        // threads that both saw null here.
        if (_filesDao != null){
            return _filesDao;
        }

        // Locked on this database, so each database holds at most one FilesDao_Impl and all
        // callers share it.
        synchronized (this){
            if (_filesDao == null){
                _filesDao = new FilesDao_Impl(this);
            }
            return _filesDao;
        }
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view reads from a table, so only
        // the seven names listed below are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These seven names must stay the same set as the tables created in createAllTables and checked in onValidateSchema, or
        // the lists drift apart.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_files","bookmark_files","doc_read_record","recycle_bin_files","dir_ignore","dir_top","dir_shortcut");
    }

    /**
     * Wraps the delegate in a RoomOpenHelper created with version 4 and passes it as the callback
     * of the SupportSQLiteOpenHelper that the configured factory builds. The SQLite layer then
     * calls back into the delegate when the file is created, opened or migrated.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string after the callback is the same literal that createAllTables writes into
        // room_master_table, so change both together.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            // Each table has a single TEXT primary key, so a second row with the same path or file
            // name collides with the first instead of sitting beside it.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes every statement a no-op for a table that is already there,
                // so running createAllTables again cannot fail or wipe rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_files` (`file_path` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_files` (`file_path` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_read_record` (`file_path` TEXT NOT NULL, `page_read` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                // Keyed by filename rather than by a path column, unlike the other six tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recycle_bin_files` (`filename` TEXT NOT NULL, `origin_file_path` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dir_ignore` (`ignore_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`ignore_dir_filepath`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dir_top` (`top_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`top_dir_filepath`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dir_shortcut` (`shortcut_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`shortcut_dir_filepath`))");
                // room_master_table holds the identity_hash row that lets Room tell whether the
                // stored schema matches this build. INSERT OR REPLACE keeps it to one row at that
                // id when the method runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cd6a313300e1ce275113d182a5f9a76')");
            }

            // Drops the same seven tables that createAllTables makes and leaves room_master_table
            // in place. Callbacks are notified only after all the drops, so they see the emptied
            // database.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `recent_files`");
                _db.execSQL("DROP TABLE IF EXISTS `bookmark_files`");
                _db.execSQL("DROP TABLE IF EXISTS `doc_read_record`");
                _db.execSQL("DROP TABLE IF EXISTS `recycle_bin_files`");
                _db.execSQL("DROP TABLE IF EXISTS `dir_ignore`");
                _db.execSQL("DROP TABLE IF EXISTS `dir_top`");
                _db.execSQL("DROP TABLE IF EXISTS `dir_shortcut`");
                // mCallbacks is null when no callback was registered, hence the check before
                // iterating.
                List _callbacks = FilesDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    // each registered callback hears of the destructive migration
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Does nothing when the list is null or empty; otherwise each callback hears of the
                // new database.
                List _callbacks = FilesDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before internalInitInvalidationTracker runs and before the callback list is read, so both
                // run with it already set.
                FilesDatabase_Impl.this.mDatabase = _db;
                // Starts the tracker on the opened database, so later writes to the seven tables
                // named in createInvalidationTracker can be noticed.
                FilesDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List _callbacks = FilesDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onOpen(_db);
                    }
                }
            }

            // Left empty: nothing runs after a migration step.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table and compares it with TableInfo.read
            // from the live file, in the order recent_files, bookmark_files, doc_read_record,
            // recycle_bin_files, dir_ignore, dir_top, dir_shortcut. The first mismatch returns a
            // failed result whose message shows the expected and found layouts, and the tables
            // after it go unchecked. For example, if recent_files lacked NOT NULL on timeStamp,
            // the check stops there and dir_shortcut is never read.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsRecentFiles = new HashMap<>(2);
                // The fourth argument is 1 only for the column named in PRIMARY KEY in createAllTables, and 0
                // for every other column.
                _columnsRecentFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, 1));
                // notNull true here mirrors timeStamp INTEGER NOT NULL in createAllTables.
                // Changing either side alone makes validation fail.
                _columnsRecentFiles.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                // The empty sets mean the expected layout has no foreign keys or indices, matching
                // createAllTables, which declares none.
                final HashSet _foreignKeysRecentFiles = new HashSet<>(0);
                final HashSet _indicesRecentFiles = new HashSet<>(0);
                final TableInfo _infoRecentFiles = new TableInfo("recent_files", _columnsRecentFiles, _foreignKeysRecentFiles, _indicesRecentFiles);
                final TableInfo _existingRecentFiles = TableInfo.read(_db, "recent_files");
                if (! _infoRecentFiles.equals(_existingRecentFiles)) {
                    // The message names the table and an entity class, then prints both layouts.
                    // This text is what Room reports when it rejects the file.
                    return new RoomOpenHelper.ValidationResult(false, "recent_files(com.peldevio.db.entity.RecentFile).\n"
                            + " Expected:\n" + _infoRecentFiles + "\n"
                            + " Found:\n" + _existingRecentFiles);
                }
                final HashMap<String, TableInfo.Column> _columnsBookmarkFiles = new HashMap<>(2);
                _columnsBookmarkFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, 1));
                _columnsBookmarkFiles.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysBookmarkFiles = new HashSet<>(0);
                final HashSet _indicesBookmarkFiles = new HashSet<>(0);
                final TableInfo _infoBookmarkFiles = new TableInfo("bookmark_files", _columnsBookmarkFiles, _foreignKeysBookmarkFiles, _indicesBookmarkFiles);
                final TableInfo _existingBookmarkFiles = TableInfo.read(_db, "bookmark_files");
                if (! _infoBookmarkFiles.equals(_existingBookmarkFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmark_files(com.peldevio.db.entity.BookmarkFile).\n"
                            + " Expected:\n" + _infoBookmarkFiles + "\n"
                            + " Found:\n" + _existingBookmarkFiles);
                }
                // doc_read_record is the only table besides recycle_bin_files with a third column,
                // page_read, so its map starts with room for three.
                final HashMap<String, TableInfo.Column> _columnsDocReadRecord = new HashMap<>(3);
                _columnsDocReadRecord.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, 1));
                _columnsDocReadRecord.put("page_read", new TableInfo.Column("page_read", "INTEGER", true, 0, null, 1));
                _columnsDocReadRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDocReadRecord = new HashSet<>(0);
                final HashSet _indicesDocReadRecord = new HashSet<>(0);
                final TableInfo _infoDocReadRecord = new TableInfo("doc_read_record", _columnsDocReadRecord, _foreignKeysDocReadRecord, _indicesDocReadRecord);
                final TableInfo _existingDocReadRecord = TableInfo.read(_db, "doc_read_record");
                if (! _infoDocReadRecord.equals(_existingDocReadRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "doc_read_record(com.peldevio.db.entity.DocReadRecord).\n"
                            + " Expected:\n" + _infoDocReadRecord + "\n"
                            + " Found:\n" + _existingDocReadRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsRecycleBinFiles = new HashMap<>(3);
                _columnsRecycleBinFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
                // The only column declared nullable, matching the CREATE TABLE for
                // recycle_bin_files in createAllTables, which leaves NOT NULL off this one column.
                _columnsRecycleBinFiles.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0, null, 1));
                _columnsRecycleBinFiles.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRecycleBinFiles = new HashSet<>(0);
                final HashSet _indicesRecycleBinFiles = new HashSet<>(0);
                final TableInfo _infoRecycleBinFiles = new TableInfo("recycle_bin_files", _columnsRecycleBinFiles, _foreignKeysRecycleBinFiles, _indicesRecycleBinFiles);
                final TableInfo _existingRecycleBinFiles = TableInfo.read(_db, "recycle_bin_files");
                if (! _infoRecycleBinFiles.equals(_existingRecycleBinFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "recycle_bin_files(com.peldevio.db.entity.RecycleBinFile).\n"
                            + " Expected:\n" + _infoRecycleBinFiles + "\n"
                            + " Found:\n" + _existingRecycleBinFiles);
                }
                final HashMap<String, TableInfo.Column> _columnsDirIgnore = new HashMap<>(2);
                _columnsDirIgnore.put("ignore_dir_filepath", new TableInfo.Column("ignore_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirIgnore.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirIgnore = new HashSet<>(0);
                final HashSet _indicesDirIgnore = new HashSet<>(0);
                final TableInfo _infoDirIgnore = new TableInfo("dir_ignore", _columnsDirIgnore, _foreignKeysDirIgnore, _indicesDirIgnore);
                final TableInfo _existingDirIgnore = TableInfo.read(_db, "dir_ignore");
                if (! _infoDirIgnore.equals(_existingDirIgnore)) {
                    return new RoomOpenHelper.ValidationResult(false, "dir_ignore(com.peldevio.db.entity.DirIgnore).\n"
                            + " Expected:\n" + _infoDirIgnore + "\n"
                            + " Found:\n" + _existingDirIgnore);
                }
                // dir_top has the same two-column shape as dir_ignore and dir_shortcut and differs
                // only in its key column name.
                final HashMap<String, TableInfo.Column> _columnsDirTop = new HashMap<>(2);
                _columnsDirTop.put("top_dir_filepath", new TableInfo.Column("top_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirTop.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirTop = new HashSet<>(0);
                final HashSet _indicesDirTop = new HashSet<>(0);
                final TableInfo _infoDirTop = new TableInfo("dir_top", _columnsDirTop, _foreignKeysDirTop, _indicesDirTop);
                final TableInfo _existingDirTop = TableInfo.read(_db, "dir_top");
                if (! _infoDirTop.equals(_existingDirTop)) {
                    return new RoomOpenHelper.ValidationResult(false, "dir_top(com.peldevio.db.entity.DirTop).\n"
                            + " Expected:\n" + _infoDirTop + "\n"
                            + " Found:\n" + _existingDirTop);
                }
                final HashMap<String, TableInfo.Column> _columnsDirShortcut = new HashMap<>(2);
                _columnsDirShortcut.put("shortcut_dir_filepath", new TableInfo.Column("shortcut_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirShortcut.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirShortcut = new HashSet<>(0);
                final HashSet _indicesDirShortcut = new HashSet<>(0);
                final TableInfo _infoDirShortcut = new TableInfo("dir_shortcut", _columnsDirShortcut, _foreignKeysDirShortcut, _indicesDirShortcut);
                final TableInfo _existingDirShortcut = TableInfo.read(_db, "dir_shortcut");
                if (! _infoDirShortcut.equals(_existingDirShortcut)) {
                    return new RoomOpenHelper.ValidationResult(false, "dir_shortcut(com.peldevio.db.entity.DirShortcut).\n"
                            + " Expected:\n" + _infoDirShortcut + "\n"
                            + " Found:\n" + _existingDirShortcut);
                }
                // Reached only when all seven comparisons matched, so the message is null.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6cd6a313300e1ce275113d182a5f9a76", "9cee1a1af2ce88197678cd97de746fe0");
        // config.name is the name given to Room.databaseBuilder, so the helper opens that file.
        // The RoomOpenHelper passed as the callback routes SQLite's create, open and upgrade
        // events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns a new empty list on each call, so Room has no auto migrations to run. Schema changes
     * rely on fallbackToDestructiveMigration, set when FilesDatabase builds the database.
     */
    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO class to the type converter classes it needs, so Room knows what FilesDao
     * requires when the database is built.
     */
    @Override
    public Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // FilesDao is the only key, and its value comes from FilesDao_Impl.getRequiredConverters().
        _typeConvertersMap.put(FilesDao.class, FilesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
