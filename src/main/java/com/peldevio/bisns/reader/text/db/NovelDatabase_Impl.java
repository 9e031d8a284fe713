/*
 * Supplies Room's concrete setup for NovelDatabase: it creates the two tables, checks on open that
 * the stored schema matches the expected columns, and wires callbacks, invalidation tracking and
 * the DAO. createOpenHelper wraps a RoomOpenHelper delegate for schema version 1 inside the SQLite
 * helper built by the configuration's factory. Room calls that delegate to create, drop, open and
 * validate. clearAllTables empties both tables in one transaction and then compacts the file,
 * while novelDao lazily builds one NovelDao_Impl shared by all callers.
 */
package com.peldevio.bisns.reader.text.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t7.NovelDao;
import t7.NovelDao_Impl;

public final class NovelDatabase_Impl extends NovelDatabase {
  /**
   * Cached DAO, created on the first novelDao call; volatile lets a thread that skips the lock
   * still see a fully built object.
   */
  public volatile NovelDao _novelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the @Database version. The first hash string passed
    // after the delegate is compared with the one stored in room_master_table to detect a schema
    // change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key id is TEXT NOT NULL and every INTEGER column is NOT NULL, while the
        // other TEXT columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_download` (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `size` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `uploader_id` TEXT, `uploader_name` TEXT, `upload_time` INTEGER NOT NULL, `download_url` TEXT, `download_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`path` TEXT NOT NULL, `line_num` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash so that a later open can tell whether the schema in the
        // file matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dcc025208ed186dcde29a77bec2a093')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration, and the registered callbacks are told only after both
        // tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `novel_download`");
        _db.execSQL("DROP TABLE IF EXISTS `read_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes full-text sync triggers before migrating, although this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag, primary-key position and default. For
        // example, id is TEXT, not null and position 1 of the key, while name is nullable with
        // position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsNovelDownload = new HashMap<String, TableInfo.Column>(11);
        _columnsNovelDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNovelDownload.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNovelDownload.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsNovelDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsNovelDownload.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0, null, 1));
        _columnsNovelDownload.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, 1));
        _columnsNovelDownload.put("uploader_id", new TableInfo.Column("uploader_id", "TEXT", false, 0, null, 1));
        _columnsNovelDownload.put("uploader_name", new TableInfo.Column("uploader_name", "TEXT", false, 0, null, 1));
        _columnsNovelDownload.put("upload_time", new TableInfo.Column("upload_time", "INTEGER", true, 0, null, 1));
        _columnsNovelDownload.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, 1));
        _columnsNovelDownload.put("download_time", new TableInfo.Column("download_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelDownload = new TableInfo("novel_download", _columnsNovelDownload, _foreignKeysNovelDownload, _indicesNovelDownload);
        final TableInfo _existingNovelDownload = TableInfo.read(_db, "novel_download");
        // The first table whose expected and actual layouts differ ends validation with a message
        // showing both, and Room then fails the open.
        if (! _infoNovelDownload.equals(_existingNovelDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_download(com.peldevio.bisns.reader.text.db.NovelDownload).\n"
                  + " Expected:\n" + _infoNovelDownload + "\n"
                  + " Found:\n" + _existingNovelDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsReadRecord.put("line_num", new TableInfo.Column("line_num", "INTEGER", true, 0, null, 1));
        _columnsReadRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        final TableInfo _existingReadRecord = TableInfo.read(_db, "read_record");
        if (! _infoReadRecord.equals(_existingReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "read_record(com.peldevio.bisns.reader.text.db.ReadRecord).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8dcc025208ed186dcde29a77bec2a093", "382701680ebfb160ef6bb380dcef4688");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_download","read_record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `novel_download`");
      _db.execSQL("DELETE FROM `read_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends, since SQLite cannot VACUUM
      // inside a transaction. The inTransaction check skips VACUUM if an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters that the DAO declares as required, keyed by DAO class.
    _typeConvertersMap.put(NovelDao.class, NovelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public NovelDao novelDao() {
    // Double-checked lazy creation: the unsynchronized read returns the cached DAO quickly, and
    // the locked recheck stops two threads from each building one.
    if (_novelDao != null) {
      return _novelDao;
    } else {
      synchronized(this) {
        if(_novelDao == null) {
          _novelDao = new NovelDao_Impl(this);
        }
        return _novelDao;
      }
    }
  }
}
