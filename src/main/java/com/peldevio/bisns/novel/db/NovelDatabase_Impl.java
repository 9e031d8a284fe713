/*
 * Implements the abstract database for Room. The open helper returned by createOpenHelper drives
 * the delegate below, which creates or validates the novel_download and read_record tables against
 * the expected column layout. onOpen stores the live connection and starts change tracking on both
 * tables before any registered callbacks run. getNovelDao hands out a single shared DAO, and
 * clearAllTables empties both tables in one transaction before reclaiming file space.
 */
package com.peldevio.bisns.novel.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import noveldb.NovelDao;
import noveldb.NovelDao_Impl;

public final class NovelDatabase_Impl extends NovelDatabase {
  /**
   * Cached DAO, built on the first request; it is volatile so that a thread which sees it non-null
   * also sees a fully built instance.
   */
  public volatile NovelDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version in the @Database annotation. The strings passed after
    // the delegate are the identity hashes that Room compares with the value stored in
    // room_master_table to detect a schema that differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here are the ones marked required (true) in onValidateSchema. Both
        // places must change together, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_download` (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `size` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `uploader_id` TEXT, `uploader_name` TEXT, `upload_time` INTEGER NOT NULL, `download_url` TEXT, `download_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`path` TEXT NOT NULL, `line_num` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however many times the
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dcc025208ed186dcde29a77bec2a093')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays, and the next
        // createAllTables replaces its row. Registered callbacks then learn that the data was
        // wiped.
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
        // The connection is stored before the invalidation tracker is initialised and before
        // callbacks run, so both already see an open database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected description of each table is rebuilt column by column and compared with
        // what TableInfo.read finds in the file. The boolean marks NOT NULL, and the integer is
        // the column's position in the primary key: 1 for id, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsNovelDownload = new HashMap<String, TableInfo.Column>(11);
        _columnsNovelDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("uploader_id", new TableInfo.Column("uploader_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("uploader_name", new TableInfo.Column("uploader_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("upload_time", new TableInfo.Column("upload_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDownload.put("download_time", new TableInfo.Column("download_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelDownload = new TableInfo("novel_download", _columnsNovelDownload, _foreignKeysNovelDownload, _indicesNovelDownload);
        final TableInfo _existingNovelDownload = TableInfo.read(_db, "novel_download");
        // Any difference, such as an extra column or a changed type or nullability, fails
        // validation at once with both descriptions in the message, and read_record is not
        // checked.
        if (!_infoNovelDownload.equals(_existingNovelDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_download(com.peldevio.bisns.novel.db.NovelDownload).\n"
                  + " Expected:\n" + _infoNovelDownload + "\n"
                  + " Found:\n" + _existingNovelDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("line_num", new TableInfo.Column("line_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        final TableInfo _existingReadRecord = TableInfo.read(_db, "read_record");
        if (!_infoReadRecord.equals(_existingReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "read_record(com.peldevio.bisns.novel.db.ReadRecord).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8dcc025208ed186dcde29a77bec2a093", "382701680ebfb160ef6bb380dcef4688");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file under the configured name, here novel_db,
    // with the delegate above as its callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change tracking covers both tables by name. There are no shadow tables or views, so both
    // maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_download","read_record");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `novel_download`");
      _db.execSQL("DELETE FROM `read_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, after endTransaction, so they happen whether or not the
      // deletes succeeded. The checkpoint flushes the write-ahead log, and VACUUM then shrinks the
      // file. VACUUM is skipped while an enclosing transaction is still open, because SQLite
      // cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Type converters needed by the DAO, keyed by DAO class.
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
    // No automatic migrations are defined, so a version change relies on the destructive fallback
    // set in the builder, which goes through dropAllTables and createAllTables.
    return Arrays.asList();
  }

  @Override
  public NovelDao getNovelDao() {
    // The fast path reads the volatile field without locking. The synchronized re-check mirrors
    // getInstance, so concurrent first calls still share one DAO.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new NovelDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
