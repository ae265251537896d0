/*
 * Room insertion adapter with two targets: variant 0 inserts a MessageGroupEntity into
 * MessageGroup, and any other variant inserts a MessageEntity into Message.
 * MessageGroupDao.insertGroupAndGetId uses variant 0 and TransportEventBuilder.insertMessage uses
 * variant 1. Each acquires a statement, binds it, calls executeInsert for the row id and then
 * releases it.
 */
package app.message;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageGroupWriter extends EntityInsertionAdapter<Object> {

    public final int variant;

    public MessageGroupWriter(final RoomDatabase database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                // nullif(?, 0) writes NULL for an id of 0, the default of a new entity, and
                // inserts any other id as given. OR ABORT makes a constraint violation, such as a
                // duplicate id, throw and undo this statement.
                return "INSERT OR ABORT INTO `MessageGroup` (`GroupMessageId`,`GroupMessageDate`,`GroupResume`,`GroupMessageFSId`,`GroupMessageLastUpdate`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `Message` (`MessageId`,`MessageUser`,`GroupId`,`MessageDesc`,`MessageDate`,`MessageFSId`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Object data) {
        switch (variant) {
            case 0:
                // The cast must match the variant. Passing the other entity type throws
                // ClassCastException before anything is bound.
                MessageGroupEntity entity = (MessageGroupEntity) data;
                stmt.bindLong(1, entity.groupMessageId);
                // Null dates, resume and FSId are bound as SQL NULL, so each of the five
                // placeholders is set.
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
                break;
            default:
                MessageEntity messageEntity = (MessageEntity) data;
                // Message ids pass through nullif as in the group insert. The six positions follow
                // the column list in the Message query.
                stmt.bindLong(1, messageEntity.messageId);
                stmt.bindLong(2, messageEntity.messageUser);
                stmt.bindLong(3, messageEntity.groupId);
                if (messageEntity.messageDesc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, messageEntity.messageDesc);
                }
                Long _tmpMessage = Converters.dateToTimestamp(messageEntity.messageDate);
                if (_tmpMessage == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmpMessage);
                }
                if (messageEntity.messageFsId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, messageEntity.messageFsId);
                }
                break;
        }
    }
}
