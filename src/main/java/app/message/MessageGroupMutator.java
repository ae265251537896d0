/*
 * Room adapter for one MessageGroup row, matched by GroupMessageId: variant 0 deletes the row, and
 * any other variant overwrites all five columns. MessageGroupDao keeps variant 0 for deleteGroup
 * and variant 1 for updateGroup. It runs both through handle inside a transaction.
 */
package app.message;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageGroupMutator extends EntityDeletionOrUpdateAdapter<Object> {

    public final int variant;

    public MessageGroupMutator(final RoomDatabase database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `MessageGroup` WHERE `GroupMessageId` = ?";
            default:
                return "UPDATE OR ABORT `MessageGroup` SET `GroupMessageId` = ?,`GroupMessageDate` = ?,`GroupResume` = ?,`GroupMessageFSId` = ?,`GroupMessageLastUpdate` = ? WHERE `GroupMessageId` = ?";
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Object data) {
        switch (variant) {
            case 0:
                // Both variants cast to MessageGroupEntity, so any other type throws
                // ClassCastException.
                bind(stmt, ((MessageGroupEntity) data));
                break;
            default:
                bind(stmt, ((MessageGroupEntity) data));
                break;
        }
    }

    public final void bind(final SupportSQLiteStatement stmt, final MessageGroupEntity entity) {
        switch (variant) {
            case 0:
                // Deletion needs only the key; the entity's other fields are ignored.
                stmt.bindLong(1, entity.groupMessageId);
                break;
            default:
                stmt.bindLong(1, entity.groupMessageId);
                // Dates are stored as the Long from Converters, and a null result binds SQL NULL.
                // A null resume or FSId also binds NULL, so every placeholder is set.
                final Long _tmp = Converters.dateToTimestamp(entity.groupMessageDate);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (entity.groupResume == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.groupResume);
                }
                if (entity.groupMessageFsId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.groupMessageFsId);
                }
                final Long _tmpLong = Converters.dateToTimestamp(entity.groupMessageLastUpdate);
                if (_tmpLong == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmpLong);
                }
                // Position 6 is the WHERE key and repeats the id from position 1, so an update
                // never moves a row to a new id. With no matching row, zero rows change.
                stmt.bindLong(6, entity.groupMessageId);
                break;
        }
    }
}
