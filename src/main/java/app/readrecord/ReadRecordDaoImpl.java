/*
 * Implements the DAO on a Room database. insert binds a record into an INSERT OR REPLACE statement
 * and runs it inside a transaction. findByPath runs a query ordered by timeStamp, newest first,
 * and maps only the first row back into a ReadRecord. The insertion adapter is built once in the
 * constructor and reused for every insert.
 */
package app.readrecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class ReadRecordDaoImpl extends ReadRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  public ReadRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one under the table's constraints
        // overwrites it instead of raising an error.
        return "INSERT OR REPLACE INTO `read_record` (`path`,`line_num`,`timeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // Placeholders are 1-based: path goes to 1, lineNum to 2 and timeStamp to 3. A null path
        // is bound as SQL NULL.
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        stmt.bindLong(2, value.lineNum);
        stmt.bindLong(3, value.timeStamp);
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ReadRecord readRecord) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful ran; if the adapter's insert throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadRecord.insert(readRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReadRecord findByPath(final String path) {
    final String _sql = "select * from read_record where path = ? order by timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path makes the query compare path = NULL, which matches no row in SQL, so findByPath
    // returns null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "line_num");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final ReadRecord _result;
      // Only the first row in descending timeStamp order is read, so when several rows share the
      // path the newest is returned. An empty result gives null.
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
      // Runs on every exit, including when a column lookup throws, so the cursor is closed and the
      // pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }
}
