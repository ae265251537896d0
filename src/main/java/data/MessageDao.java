/*
 * Message statements for ChatGPTDataBase, run against the RoomDatabase held in slot first. The two
 * writes pass a prepared statement slot and its bound values to MessageGroupDao.execute.
 * getMessages runs its own query and maps each row by column position. ChatFragment calls
 * getMessages to restore a conversation and updateFsId after creating a message's Firestore
 * document.
 */
package data;

import android.database.Cursor;

import app.message.MessageEntity;
import app.message.MessageGroupDao;
import app.message.TransportEventBuilder;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;

/**
 * The message DAO: TransportEventBuilder's database role (insertMessage and the statements in its
 * slots) plus the calls that use the FS id updater, the delete-all statement and a query.
 */
public final class MessageDao extends TransportEventBuilder {

    public MessageDao(RoomDatabase database) {
        super(database);
    }

    // Stores the Firestore document id of an uploaded message (fifth).
    public void updateFsId(String fsId, int messageId) {
        MessageGroupDao.execute((RoomDatabase) first, fifth, fsId, messageId);
    }

    // Deletes every message (sixth).
    public void deleteAll() {
        MessageGroupDao.execute((RoomDatabase) first, sixth);
    }

    // The messages of one group in the order they were saved.
    public List<MessageEntity> getMessages(int groupId) {
        // Columns are read by index, so the SELECT order must match the reads below. ORDER BY
        // MessageId keeps insertion order, which puts each question before its answer. The try
        // closes the cursor, and a group with no rows gives an empty list.
        try (Cursor cursor = ((RoomDatabase) first).query("SELECT MessageId, MessageUser, GroupId, MessageDesc, MessageDate, MessageFSId FROM Message WHERE GroupId = ? ORDER BY MessageId", new Object[]{groupId})) {
            List<MessageEntity> messages = new ArrayList<>();
            while (cursor.moveToNext()) {
                MessageEntity message = new MessageEntity();
                message.messageId = cursor.getInt(0);
                message.messageUser = cursor.getInt(1);
                message.groupId = cursor.getInt(2);
                message.messageDesc = cursor.getString(3);
                message.messageDate = MessageGroupDao.date(cursor, 4);
                message.messageFsId = cursor.getString(5);
                messages.add(message);
            }
            return messages;
        }
    }
}
