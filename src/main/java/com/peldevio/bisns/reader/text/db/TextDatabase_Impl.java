/*
 * Implements TextDatabase for Room with a single read_record table at schema version 2, keyed by
 * file path and holding a line number and a timestamp. Room calls createOpenHelper and
 * createInvalidationTracker while the database is built. The open helper creates, validates and
 * drops the table, and getRecordDao lazily builds one ReadRecordDaoImpl that every caller shares.
 */
package com.peldevio.bisns.reader.text.db;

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

import app.readrecord.ReadRecordDao;
import app.readrecord.ReadRecordDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextDatabase_Impl extends TextDatabase {
  public volatile ReadRecordDao recordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is compared with the version stored in the file. There are no migrations, so a
    // mismatch goes through dropAllTables and then createAllTables. The identity hash passed at
    // the end must equal the one written into room_master_table below, or opening reports a
    // changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The path is the primary key, so the table holds at most one row per file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`path` TEXT NOT NULL, `line_num` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b990a904ed3bd4868b524120f73b8e4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `read_record`");
        // Registered database callbacks learn of the destructive reset after the table is already
        // gone.
        if (mCallbacks != null) {
          Iterator _iterator = mCallbacks.iterator();
          while (_iterator.hasNext()) {
            ((Callback) _iterator.next()).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          Iterator _iterator = mCallbacks.iterator();
          while (_iterator.hasNext()) {
            ((Callback) _iterator.next()).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so those
        // callbacks see a fully opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          Iterator _iterator = mCallbacks.iterator();
          while (_iterator.hasNext()) {
            ((Callback) _iterator.next()).onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected shape mirrors createAllTables. The path is primary-key column 1 and the
        // other two columns have position 0. All three columns are NOT NULL, and there are no
        // foreign keys or indices. Any difference from what TableInfo.read finds in the file fails
        // validation, and the message shows both shapes.
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("line_num", new TableInfo.Column("line_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        final TableInfo _existingReadRecord = TableInfo.read(db, "read_record");
        if (! _infoReadRecord.equals(_existingReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "read_record(com.peldevio.bisns.reader.text.db.ReadRecord).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b990a904ed3bd4868b524120f73b8e4", "4868d6c2f080003c7dc73bb850890e74");
    // The configured factory creates the helper with the database name and the callback above, so
    // opening, creating and upgrading all go through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only read_record is tracked for change notifications, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_record");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are reported so Room can check that they were supplied when the
    // database was built.
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDaoImpl.getRequiredConverters());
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
    // No auto-migrations exist, so version changes rely on the destructive fallback set in
    // TextDatabase.getInstance.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ReadRecordDao getRecordDao() {
    // The DAO is created lazily with double-checked locking on this database, and the same
    // instance is returned on every later call.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new ReadRecordDaoImpl(this);
        }
        return recordDao;
      }
    }
  }
}
