package k1;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Shrunk name of Room's RoomDatabase: the transaction calls the DAOs make, and the open step that
 * the generated open-helper delegate performs on the database's protected state.
 */
public abstract class g0_2 extends RoomDatabase {

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void l() {
        setTransactionSuccessful();
    }

    public final void i() {
        endTransaction();
    }

    // What a generated delegate does on open: keep the database and start invalidation tracking,
    // so live queries refresh after writes.
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
