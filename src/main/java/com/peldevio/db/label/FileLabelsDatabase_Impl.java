package com.peldevio.db.label;

import a1.g_2;
import a1.h_2;

import androidx.appcompat.app.e0_2;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.label.LabelDao;
import app.db.label.LabelDaoImpl;

import x0.f_2;
import x0.r_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileLabelsDatabase_Impl extends FileLabelsDatabase {
  public volatile LabelDao _fileLabelDao;

  @Override
  public h_2 h(f_2 configuration) {
    // The first hash literal repeats the identity_hash written to room_master_table below, so
    // change both together.
    final r_2 _openCallback = new r_2(configuration, new r_2.b_2(1) {
      @Override
      public void a(g_2 db) {
        // IF NOT EXISTS lets these statements run against a file that already has the tables.
        db.j("CREATE TABLE IF NOT EXISTS `file_label` (`label` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`label`))");
        db.j("CREATE TABLE IF NOT EXISTS `file_label_record` (`file_path` TEXT NOT NULL, `labels` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at this id, overwriting any earlier hash.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61c0d7bc1d9307cdb6bdcd04aae5abf8')");
      }

      @Override
      public void b(g_2 db) {
        // Drops every stored label and record; IF EXISTS avoids an error when a table is absent.
        db.j("DROP TABLE IF EXISTS `file_label`");
        db.j("DROP TABLE IF EXISTS `file_label_record`");
        final List _callbacks = FileLabelsDatabase_Impl.this.h;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // any registered callback ends in a NullPointerException
          if (_iterator.hasNext()) {
            e0_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 db) {
        final List _callbacks = FileLabelsDatabase_Impl.this.h;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // any registered callback ends in a NullPointerException
          if (_iterator.hasNext()) {
            e0_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 db) {
        FileLabelsDatabase_Impl.this.a = db;
        FileLabelsDatabase_Impl.this.u(db);
        final List _callbacks = FileLabelsDatabase_Impl.this.h;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // any registered callback ends in a NullPointerException
          if (_iterator.hasNext()) {
            e0_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        y0.b_2.a(db);
      }

      @Override
      public r_2.c_2 g(
          g_2 db) {
        final HashMap<String, y0.d_2.a_2> _columnsFileLabel = new HashMap<String, y0.d_2.a_2>(2);
        // Column entries must match the CREATE TABLE in a(); any difference in type, nullability
        // or key makes g() fail and report both layouts.
        _columnsFileLabel.put("label", new y0.d_2.a_2("label", "TEXT", true, 1, null, 1));
        _columnsFileLabel.put("timeStamp", new y0.d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFileLabel = new HashSet(0);
        final HashSet _indicesFileLabel = new HashSet(0);
        final y0.d_2 _infoFileLabel = new y0.d_2("file_label", _columnsFileLabel, _foreignKeysFileLabel, _indicesFileLabel);
        final y0.d_2 _existingFileLabel = y0.d_2.a(db, "file_label");
        // Returns at the first mismatch, so file_label_record is then left unchecked.
        if (! _infoFileLabel.equals(_existingFileLabel)) {
          return new r_2.c_2(false, "file_label(com.peldevio.db.entity.FileLabel).\n"
                  + " Expected:\n" + _infoFileLabel + "\n"
                  + " Found:\n" + _existingFileLabel);
        }
        final HashMap<String, y0.d_2.a_2> _columnsFileLabelRecord = new HashMap<String, y0.d_2.a_2>(3);
        _columnsFileLabelRecord.put("file_path", new y0.d_2.a_2("file_path", "TEXT", true, 1, null, 1));
        // labels is the only nullable column, matching its missing NOT NULL.
        _columnsFileLabelRecord.put("labels", new y0.d_2.a_2("labels", "TEXT", false, 0, null, 1));
        _columnsFileLabelRecord.put("timeStamp", new y0.d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFileLabelRecord = new HashSet(0);
        final HashSet _indicesFileLabelRecord = new HashSet(0);
        final y0.d_2 _infoFileLabelRecord = new y0.d_2("file_label_record", _columnsFileLabelRecord, _foreignKeysFileLabelRecord, _indicesFileLabelRecord);
        final y0.d_2 _existingFileLabelRecord = y0.d_2.a(db, "file_label_record");
        if (! _infoFileLabelRecord.equals(_existingFileLabelRecord)) {
          return new r_2.c_2(false, "file_label_record(com.peldevio.db.entity.FileLabelRecord).\n"
                  + " Expected:\n" + _infoFileLabelRecord + "\n"
                  + " Found:\n" + _existingFileLabelRecord);
        }
        // Reached only when both tables match.
        return new r_2.c_2(true, null);
      }
    }, "61c0d7bc1d9307cdb6bdcd04aae5abf8", "0c1a92d518c5a409fcceee3828544f45");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked for changes, so a new table must be listed here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_label","file_label_record");
  }

  @Override
  public LabelDao fileLabelDao() {
    // Double-checked under this instance's lock; the volatile field keeps it to one LabelDaoImpl
    // per database.
    if (_fileLabelDao != null) {
      return _fileLabelDao;
    } else {
      synchronized(this) {
        if(_fileLabelDao == null) {
          _fileLabelDao = new LabelDaoImpl(this);
        }
        return _fileLabelDao;
      }
    }
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // No auto-migrations are supplied, whatever specs are passed in.
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    return new HashSet<>();
  }

  @Override
  public Map p() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Converters required by LabelDaoImpl, keyed by the LabelDao interface.
    _typeConvertersMap.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
