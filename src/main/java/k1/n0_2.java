package k1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shrunk name of Room's SharedSQLiteStatement; b is the query.
 */
public abstract class n0_2 extends SharedSQLiteStatement {

    public n0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }
}
