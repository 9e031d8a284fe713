package app.readrecord;

import a1.k_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import x0.h_2;
import x0.p_2;
import x0.s_2;

import y0.a_2;
import y0.b_2;

@SuppressWarnings("unchecked")
public final class ReadRecordDaoImpl extends ReadRecordDao {
  public final p_2 __db;

  public final h_2<ReadRecord> __insertionAdapterOfReadRecord;

  public ReadRecordDaoImpl(p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new h_2<ReadRecord>(__db) {
      @Override
      public String e() {
        // A row that conflicts on a unique key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `read_record` (`path`,`line_num`,`timeStamp`) VALUES (?,?,?)";
      }

      // Binds in placeholder order path, line_num, timeStamp, with 1-based indexes.
      @Override
      public void i(k_2 stmt, ReadRecord value) {
        if (value.path == null) {
          stmt.c0(1);
        } else {
          stmt.c(1, value.path);
        }
        stmt.C(2, value.lineNum);
        stmt.C(3, value.timeStamp);
      }
    };
  }

  /**
   * No type converters are needed; all fields are plain types.
   */
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ReadRecord readRecord) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfReadRecord.j(readRecord);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public ReadRecord findByPath(final String path) {
    // Newest first, and only the first row is read, so this gives the latest record or null when
    // none exist.
    final String _sql = "select * from read_record where path = ? order by timeStamp DESC";
    final s_2 _statement = s_2.d(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.c0(_argIndex);
    } else {
      _statement.c(_argIndex, path);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of select * does not matter.
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfLineNum = a_2.e(_cursor, "line_num");
      final int _cursorIndexOfTimeStamp = a_2.e(_cursor, "timeStamp");
      final ReadRecord _result;
      if (_cursor.moveToFirst()) {
        _result = new ReadRecord();
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        _result.lineNum = _cursor.getInt(_cursorIndexOfLineNum);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including exceptions while reading.
      _cursor.close();
      _statement.p();
    }
  }
}
