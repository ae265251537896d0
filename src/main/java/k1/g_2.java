package k1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shrunk name of Room's entity adapters (insertion and deletion/update merged): b is the query,
 * d binds an entity, a and c acquire and release the statement, e runs it for one entity.
 */
public abstract class g_2 extends EntityDeletionOrUpdateAdapter<Object> {

    public g_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(o1.g_2 stmt, Object data);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object data) {
        d(new o1.g_2(stmt), data);
    }

    public final o1.g_2 a() {
        return new o1.g_2(acquire());
    }

    public final void c(o1.g_2 stmt) {
        release(stmt.statement);
    }

    public final int e(Object data) {
        return handle(data);
    }
}
