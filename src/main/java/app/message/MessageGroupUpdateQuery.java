/*
 * Shared statements for MessageGroupDao: variant 0 sets one group's last update, taking the
 * timestamp and then the group id. Variant 1 deletes one group's messages, and any other variant
 * deletes every group. MessageGroupDao.execute binds the arguments in placeholder order.
 */
package app.message;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageGroupUpdateQuery extends SharedSQLiteStatement {

    public final int variant;

    public MessageGroupUpdateQuery(final RoomDatabase database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE MessageGroup SET GroupMessageLastUpdate = ? WHERE GroupMessageId = ?";
            case 1:
                return "DELETE FROM Message WHERE GroupId = ?";
            default:
                return "DELETE FROM MessageGroup";
        }
    }
}
