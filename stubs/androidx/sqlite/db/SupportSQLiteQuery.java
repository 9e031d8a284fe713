// Stand-in for AndroidX SQLite (androidx.sqlite:sqlite): a query's SQL and the way it binds its arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
