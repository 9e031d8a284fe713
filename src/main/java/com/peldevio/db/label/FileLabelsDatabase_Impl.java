/*
 * Room database implementation for the two label tables. createOpenHelper wraps a delegate in a
 * RoomOpenHelper, then has the configured factory build the SQLite helper from it. The delegate
 * creates the tables, drops them when a migration is destructive, checks their live layout against
 * the expected one, and passes create, open and destructive-migration events on to registered
 * callbacks. onOpen keeps the database and starts invalidation tracking before those callbacks
 * run. The tracker watches both tables, and fileLabelDao hands out one lazily made DAO per
 * database.
 */
package com.peldevio.db.label;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import app.db.label.LabelDao;
import app.db.label.LabelDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileLabelsDatabase_Impl extends FileLabelsDatabase {
  // Volatile so the unlocked read in fileLabelDao() sees a fully constructed DAO.
  public volatile LabelDao _fileLabelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; opening a file stored with another version and no migration
    // triggers the destructive fallback set in FileLabelsDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // label is the primary key, so each label name fills at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_label` (`label` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`label`))");
        // One row per file path; labels is the only nullable column in either table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_label_record` (`file_path` TEXT NOT NULL, `labels` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row back when opening and compares it with the identity string passed to
        // RoomOpenHelper below, so the two literals must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61c0d7bc1d9307cdb6bdcd04aae5abf8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `file_label`");
        db.execSQL("DROP TABLE IF EXISTS `file_label_record`");
        // mCallbacks is null when no callbacks were registered, hence the check here and in the
        // next two methods.
        final List _callbacks = FileLabelsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // each registered callback hears of the destructive migration
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List _callbacks = FileLabelsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // each registered callback hears of the new database
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is kept and invalidation tracking is started before any callback runs,
        // so callbacks see a ready database.
        FileLabelsDatabase_Impl.this.mDatabase = db;
        FileLabelsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List _callbacks = FileLabelsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // each registered callback hears that the database is open
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any Room full-text-search sync triggers before a migration changes the tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFileLabel = new HashMap<String, TableInfo.Column>(2);
        // Column entries must match the CREATE TABLE in createAllTables(); any difference in type,
        // nullability or key makes onValidateSchema() fail and report both layouts.
        _columnsFileLabel.put("label", new TableInfo.Column("label", "TEXT", true, 1, null, 1));
        // A primary-key position of 0 marks timeStamp as outside the key, while the 1 given for
        // label makes it the first and only key column.
        _columnsFileLabel.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFileLabel = new HashSet(0);
        final HashSet _indicesFileLabel = new HashSet(0);
        final TableInfo _infoFileLabel = new TableInfo("file_label", _columnsFileLabel, _foreignKeysFileLabel, _indicesFileLabel);
        // Reads the table's actual layout from the open database for the comparison below.
        final TableInfo _existingFileLabel = TableInfo.read(db, "file_label");
        // Validation stops at the first table that differs, so a mismatch in file_label is
        // reported before file_label_record is checked.
        if (! _infoFileLabel.equals(_existingFileLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "file_label(com.peldevio.db.entity.FileLabel).\n"
                  + " Expected:\n" + _infoFileLabel + "\n"
                  + " Found:\n" + _existingFileLabel);
        }
        final HashMap<String, TableInfo.Column> _columnsFileLabelRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsFileLabelRecord.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, 1));
        // notNull is false here to match the nullable labels column in createAllTables().
        _columnsFileLabelRecord.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, 1));
        _columnsFileLabelRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFileLabelRecord = new HashSet(0);
        final HashSet _indicesFileLabelRecord = new HashSet(0);
        final TableInfo _infoFileLabelRecord = new TableInfo("file_label_record", _columnsFileLabelRecord, _foreignKeysFileLabelRecord, _indicesFileLabelRecord);
        final TableInfo _existingFileLabelRecord = TableInfo.read(db, "file_label_record");
        if (! _infoFileLabelRecord.equals(_existingFileLabelRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "file_label_record(com.peldevio.db.entity.FileLabelRecord).\n"
                  + " Expected:\n" + _infoFileLabelRecord + "\n"
                  + " Found:\n" + _existingFileLabelRecord);
        }
        // Reached only when both tables match their expected layout exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "61c0d7bc1d9307cdb6bdcd04aae5abf8", "0c1a92d518c5a409fcceee3828544f45");
    // The helper opens the file named in the builder configuration and routes create, upgrade and
    // open events through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views are declared, so both maps are empty and only the two
    // real tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_label","file_label_record");
  }

  @Override
  public LabelDao fileLabelDao() {
    if (_fileLabelDao != null) {
      return _fileLabelDao;
    } else {
      // Locking on the database instance means two threads racing past the first check still share
      // one LabelDaoImpl.
      synchronized(this) {
        if(_fileLabelDao == null) {
          _fileLabelDao = new LabelDaoImpl(this);
        }
        return _fileLabelDao;
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so schema changes follow the fallback set on the
    // builder.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Maps the DAO type to whatever converter classes LabelDaoImpl reports needing, so Room can
    // check at build time that they were supplied.
    _typeConvertersMap.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
