/*
 * Shared Message statements with no bind step of their own. Variant 0 sets MessageFSId for one
 * MessageId and takes the FSId first, then the id. Any other variant empties the table.
 */
package app.message;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageFsIdUpdater extends SharedSQLiteStatement {

    public final int variant;

    public MessageFsIdUpdater(final RoomDatabase database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE Message SET MessageFSId = ? WHERE MessageId = ?";
            default:
                return "DELETE FROM Message";
        }
    }
}
