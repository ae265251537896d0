package o1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shrunk name of SupportSQLiteStatement, wrapping the statement Room hands out.
 */
public final class g_2 {

    public final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void D(int index, long value) {
        statement.bindLong(index, value);
    }

    public void T(int index) {
        statement.bindNull(index);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public long n0() {
        return statement.executeInsert();
    }
}
