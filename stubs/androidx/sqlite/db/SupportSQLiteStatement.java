// Stand-in for AndroidX SQLite (androidx.sqlite:sqlite): a compiled statement, run by the framework implementation.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
