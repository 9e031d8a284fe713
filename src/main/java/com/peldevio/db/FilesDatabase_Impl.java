package com.peldevio.db;

import a1.g_2;
import a1.h_2;

import androidx.appcompat.app.e0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x0.f_2;
import x0.r_2;
import y0.d_2;

public final class FilesDatabase_Impl extends FilesDatabase {
    /**
     * Volatile for the same unlocked first read as getInstance, so the fast path never returns a
     * half-built DAO.
     */
    public volatile FilesDao _filesDao;

    @Override
    public FilesDao getFilesDao() {
        if (_filesDao != null){
            return _filesDao;
        }

        // Locked on this database, so each database holds at most one FileRecordDao and all
        // callers share it.
        synchronized (this){
            if (_filesDao == null){
                _filesDao = new FileRecordDao(this);
            }
            return _filesDao;
        }
    }

    @Override
    public androidx.room.c_2 g() {
        // Both maps are empty because no table here is declared as a shadow table or as a view.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These seven names must stay the same set as the tables created in a and checked in g, or
        // the lists drift apart.
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "recent_files","bookmark_files","doc_read_record","recycle_bin_files","dir_ignore","dir_top","dir_shortcut");
    }

    @Override
    public h_2 h(f_2 config) {
        // The first string after the callback is the same literal that a writes into
        // room_master_table, so change both together.
        final r_2 _openHelper = new r_2(config, new r_2.b_2(4) {
            @Override
            public void a(g_2 _db) {
                // IF NOT EXISTS makes every statement a no-op for a table that is already there,
                // so running a again cannot fail or wipe rows.
                _db.j("CREATE TABLE IF NOT EXISTS `recent_files` (`file_path` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                _db.j("CREATE TABLE IF NOT EXISTS `bookmark_files` (`file_path` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                _db.j("CREATE TABLE IF NOT EXISTS `doc_read_record` (`file_path` TEXT NOT NULL, `page_read` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                _db.j("CREATE TABLE IF NOT EXISTS `recycle_bin_files` (`filename` TEXT NOT NULL, `origin_file_path` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
                _db.j("CREATE TABLE IF NOT EXISTS `dir_ignore` (`ignore_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`ignore_dir_filepath`))");
                _db.j("CREATE TABLE IF NOT EXISTS `dir_top` (`top_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`top_dir_filepath`))");
                _db.j("CREATE TABLE IF NOT EXISTS `dir_shortcut` (`shortcut_dir_filepath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`shortcut_dir_filepath`))");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under the fixed id and overwrites its hash on
                // each run instead of failing on the duplicate key.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cd6a313300e1ce275113d182a5f9a76')");
            }

            @Override
            public void b(g_2 _db) {
                // Drops the seven data tables only; room_master_table and its hash row are left in
                // place.
                _db.j("DROP TABLE IF EXISTS `recent_files`");
                _db.j("DROP TABLE IF EXISTS `bookmark_files`");
                _db.j("DROP TABLE IF EXISTS `doc_read_record`");
                _db.j("DROP TABLE IF EXISTS `recycle_bin_files`");
                _db.j("DROP TABLE IF EXISTS `dir_ignore`");
                _db.j("DROP TABLE IF EXISTS `dir_top`");
                _db.j("DROP TABLE IF EXISTS `dir_shortcut`");
                List _callbacks = FilesDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    // any registered callback aborts with an exception
                    if (_iterator.hasNext()) {
                        e0_2.a(_iterator.next());
                        // Throwing null raises a NullPointerException, and the call on the first
                        // element runs before it.
                        throw null;
                    }
                }
            }

            @Override
            public void c(g_2 _db) {
                // Does nothing when the list is null or empty; with any element it throws, just as
                // in b.
                List _callbacks = FilesDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        e0_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                // The handle is stored before u runs and before the callback list is read, so both
                // run with it already set.
                FilesDatabase_Impl.this.a = _db;
                FilesDatabase_Impl.this.u(_db);
                List _callbacks = FilesDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        e0_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                y0.b_2.a(_db);
            }

            @Override
            public r_2.c_2 g(g_2 _db) {
                final HashMap<String, d_2.a_2> _columnsRecentFiles = new HashMap<>(2);
                // The fourth argument is 1 only for the column named in PRIMARY KEY in a, and 0
                // for every other column.
                _columnsRecentFiles.put("file_path", new d_2.a_2("file_path", "TEXT", true, 1, null, 1));
                _columnsRecentFiles.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRecentFiles = new HashSet<>(0);
                final HashSet _indicesRecentFiles = new HashSet<>(0);
                final d_2 _infoRecentFiles = new d_2("recent_files", _columnsRecentFiles, _foreignKeysRecentFiles, _indicesRecentFiles);
                final d_2 _existingRecentFiles = d_2.a(_db, "recent_files");
                // Checks run one table at a time in this order, and the first mismatch returns at
                // once, so later tables are not inspected.
                if (! _infoRecentFiles.equals(_existingRecentFiles)) {
                    // The message names the table and a class, then both layouts, so a mismatch
                    // shows what differs without another query.
                    return new r_2.c_2(false, "recent_files(com.peldevio.db.entity.RecentFile).\n"
                            + " Expected:\n" + _infoRecentFiles + "\n"
                            + " Found:\n" + _existingRecentFiles);
                }
                final HashMap<String, d_2.a_2> _columnsBookmarkFiles = new HashMap<>(2);
                _columnsBookmarkFiles.put("file_path", new d_2.a_2("file_path", "TEXT", true, 1, null, 1));
                _columnsBookmarkFiles.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysBookmarkFiles = new HashSet<>(0);
                final HashSet _indicesBookmarkFiles = new HashSet<>(0);
                final d_2 _infoBookmarkFiles = new d_2("bookmark_files", _columnsBookmarkFiles, _foreignKeysBookmarkFiles, _indicesBookmarkFiles);
                final d_2 _existingBookmarkFiles = d_2.a(_db, "bookmark_files");
                if (! _infoBookmarkFiles.equals(_existingBookmarkFiles)) {
                    return new r_2.c_2(false, "bookmark_files(com.peldevio.db.entity.BookmarkFile).\n"
                            + " Expected:\n" + _infoBookmarkFiles + "\n"
                            + " Found:\n" + _existingBookmarkFiles);
                }
                final HashMap<String, d_2.a_2> _columnsDocReadRecord = new HashMap<>(3);
                _columnsDocReadRecord.put("file_path", new d_2.a_2("file_path", "TEXT", true, 1, null, 1));
                _columnsDocReadRecord.put("page_read", new d_2.a_2("page_read", "INTEGER", true, 0, null, 1));
                _columnsDocReadRecord.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDocReadRecord = new HashSet<>(0);
                final HashSet _indicesDocReadRecord = new HashSet<>(0);
                final d_2 _infoDocReadRecord = new d_2("doc_read_record", _columnsDocReadRecord, _foreignKeysDocReadRecord, _indicesDocReadRecord);
                final d_2 _existingDocReadRecord = d_2.a(_db, "doc_read_record");
                if (! _infoDocReadRecord.equals(_existingDocReadRecord)) {
                    return new r_2.c_2(false, "doc_read_record(com.peldevio.db.entity.DocReadRecord).\n"
                            + " Expected:\n" + _infoDocReadRecord + "\n"
                            + " Found:\n" + _existingDocReadRecord);
                }
                final HashMap<String, d_2.a_2> _columnsRecycleBinFiles = new HashMap<>(3);
                _columnsRecycleBinFiles.put("filename", new d_2.a_2("filename", "TEXT", true, 1, null, 1));
                // The only column declared nullable, matching the CREATE TABLE for
                // recycle_bin_files in a, which leaves NOT NULL off this one column.
                _columnsRecycleBinFiles.put("origin_file_path", new d_2.a_2("origin_file_path", "TEXT", false, 0, null, 1));
                _columnsRecycleBinFiles.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRecycleBinFiles = new HashSet<>(0);
                final HashSet _indicesRecycleBinFiles = new HashSet<>(0);
                final d_2 _infoRecycleBinFiles = new d_2("recycle_bin_files", _columnsRecycleBinFiles, _foreignKeysRecycleBinFiles, _indicesRecycleBinFiles);
                final d_2 _existingRecycleBinFiles = d_2.a(_db, "recycle_bin_files");
                if (! _infoRecycleBinFiles.equals(_existingRecycleBinFiles)) {
                    return new r_2.c_2(false, "recycle_bin_files(com.peldevio.db.entity.RecycleBinFile).\n"
                            + " Expected:\n" + _infoRecycleBinFiles + "\n"
                            + " Found:\n" + _existingRecycleBinFiles);
                }
                final HashMap<String, d_2.a_2> _columnsDirIgnore = new HashMap<>(2);
                _columnsDirIgnore.put("ignore_dir_filepath", new d_2.a_2("ignore_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirIgnore.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirIgnore = new HashSet<>(0);
                final HashSet _indicesDirIgnore = new HashSet<>(0);
                final d_2 _infoDirIgnore = new d_2("dir_ignore", _columnsDirIgnore, _foreignKeysDirIgnore, _indicesDirIgnore);
                final d_2 _existingDirIgnore = d_2.a(_db, "dir_ignore");
                if (! _infoDirIgnore.equals(_existingDirIgnore)) {
                    return new r_2.c_2(false, "dir_ignore(com.peldevio.db.entity.DirIgnore).\n"
                            + " Expected:\n" + _infoDirIgnore + "\n"
                            + " Found:\n" + _existingDirIgnore);
                }
                final HashMap<String, d_2.a_2> _columnsDirTop = new HashMap<>(2);
                _columnsDirTop.put("top_dir_filepath", new d_2.a_2("top_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirTop.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirTop = new HashSet<>(0);
                final HashSet _indicesDirTop = new HashSet<>(0);
                final d_2 _infoDirTop = new d_2("dir_top", _columnsDirTop, _foreignKeysDirTop, _indicesDirTop);
                final d_2 _existingDirTop = d_2.a(_db, "dir_top");
                if (! _infoDirTop.equals(_existingDirTop)) {
                    return new r_2.c_2(false, "dir_top(com.peldevio.db.entity.DirTop).\n"
                            + " Expected:\n" + _infoDirTop + "\n"
                            + " Found:\n" + _existingDirTop);
                }
                final HashMap<String, d_2.a_2> _columnsDirShortcut = new HashMap<>(2);
                _columnsDirShortcut.put("shortcut_dir_filepath", new d_2.a_2("shortcut_dir_filepath", "TEXT", true, 1, null, 1));
                _columnsDirShortcut.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDirShortcut = new HashSet<>(0);
                final HashSet _indicesDirShortcut = new HashSet<>(0);
                final d_2 _infoDirShortcut = new d_2("dir_shortcut", _columnsDirShortcut, _foreignKeysDirShortcut, _indicesDirShortcut);
                final d_2 _existingDirShortcut = d_2.a(_db, "dir_shortcut");
                if (! _infoDirShortcut.equals(_existingDirShortcut)) {
                    return new r_2.c_2(false, "dir_shortcut(com.peldevio.db.entity.DirShortcut).\n"
                            + " Expected:\n" + _infoDirShortcut + "\n"
                            + " Found:\n" + _existingDirShortcut);
                }
                // Reached only when all seven tables matched, so the null message goes with a true
                // result.
                return new r_2.c_2(true, null);
            }
        }, "6cd6a313300e1ce275113d182a5f9a76", "9cee1a1af2ce88197678cd97de746fe0");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openHelper).a();
        final h_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // Returns a new empty list on every call and never reads autoMigrationSpecs.
        return new ArrayList();
    }

    @Override
    public Set o() {
        // A new empty set on each call, so callers can change it without touching shared state.
        return new HashSet();
    }

    @Override
    public Map p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // FilesDao is the only key, and its value comes from FileRecordDao.emptyList().
        _typeConvertersMap.put(FilesDao.class, FileRecordDao.emptyList());
        return _typeConvertersMap;
    }
}
