/*
 * Room adapter for one Message row, matched by MessageId: variant 0 deletes the row, and any other
 * variant rewrites all six columns. The database constructor of TransportEventBuilder creates one
 * of each. Room takes the SQL from createQuery, and bind fills its placeholders before the
 * statement runs.
 */
package app.message;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageEntityDeleter extends EntityDeletionOrUpdateAdapter<Object> {

    public final int variant;

    public MessageEntityDeleter(final RoomDatabase database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `Message` WHERE `MessageId` = ?";
            default:
                return "UPDATE OR ABORT `Message` SET `MessageId` = ?,`MessageUser` = ?,`GroupId` = ?,`MessageDesc` = ?,`MessageDate` = ?,`MessageFSId` = ? WHERE `MessageId` = ?";
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Object data) {
        switch (variant) {
            case 0:
                // Either variant expects a MessageEntity; any other object throws
                // ClassCastException here.
                bind(stmt, ((MessageEntity) data));
                break;
            default:
                bind(stmt, ((MessageEntity) data));
                break;
        }
    }

    public final void bind(final SupportSQLiteStatement stmt, final MessageEntity entity) {
        switch (variant) {
            case 0:
                stmt.bindLong(1, entity.messageId);
                break;
            default:
                stmt.bindLong(1, entity.messageId);
                stmt.bindLong(2, entity.messageUser);
                stmt.bindLong(3, entity.groupId);
                // A null text, converted date or FSId is bound as SQL NULL rather than skipped, so
                // every placeholder position stays filled.
                if (entity.messageDesc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.messageDesc);
                }
                final Long _tmp = Converters.dateToTimestamp(entity.messageDate);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (entity.messageFsId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.messageFsId);
                }
                // The WHERE key is bound from the same messageId as column 1, so the row keeps its
                // key. An entity whose id has no row changes nothing.
                stmt.bindLong(7, entity.messageId);
                break;
        }
    }
}
