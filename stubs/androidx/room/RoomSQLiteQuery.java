// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): a query with its bound arguments, bound again when run.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;

/**
 * Unlike Room, acquire always allocates a new instance, and release only clears the bindings. Room
 * takes instances from a shared pool keyed by argument capacity, and release returns them to that
 * pool.
 */
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    private volatile String mQuery;
    private int mArgCount;
    private final int[] mBindingTypes;
    private final long[] mLongBindings;
    private final double[] mDoubleBindings;
    private final String[] mStringBindings;
    private final byte[][] mBlobBindings;

    private RoomSQLiteQuery(String query, int argCount) {
        int capacity = argCount + 1;
        mQuery = query;
        mArgCount = argCount;
        mBindingTypes = new int[capacity];
        mLongBindings = new long[capacity];
        mDoubleBindings = new double[capacity];
        mStringBindings = new String[capacity];
        mBlobBindings = new byte[capacity][];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    /** Drops the bound values; the query is not used after this. */
    public void release() {
        Arrays.fill(mStringBindings, null);
        Arrays.fill(mBlobBindings, null);
        Arrays.fill(mBindingTypes, 0);
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public int getArgCount() {
        return mArgCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= mArgCount; index++) {
            switch (mBindingTypes[index]) {
                case NULL:
                    program.bindNull(index);
                    break;
                case LONG:
                    program.bindLong(index, mLongBindings[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, mDoubleBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, mStringBindings[index]);
                    break;
                case BLOB:
                    program.bindBlob(index, mBlobBindings[index]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        mBindingTypes[index] = NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        mBindingTypes[index] = LONG;
        mLongBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mBindingTypes[index] = DOUBLE;
        mDoubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mBindingTypes[index] = STRING;
        mStringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mBindingTypes[index] = BLOB;
        mBlobBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        Arrays.fill(mBindingTypes, 0);
        Arrays.fill(mStringBindings, null);
        Arrays.fill(mBlobBindings, null);
    }

    @Override
    public void close() {
    }
}
