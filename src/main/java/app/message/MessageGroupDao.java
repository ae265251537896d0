package app.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.chatgpt.R;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.RoomDatabase;


/**
 * Slots hold either database statements or calendar styling, depending on the constructor. The
 * no-argument constructor leaves them all null, so the database methods fail until first is set.
 */
public final class MessageGroupDao {

    public Object first;
    public Object seventh;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object eighth;

    public MessageGroupDao() {
    }

    // Inserts the group inside a transaction and returns the new row id.
    public final long insertGroupAndGetId(MessageGroupEntity group) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        // The statement is handed back even if the insert throws, and endTransaction() always runs.
        long rowId;
        try {
            MessageGroupWriter adapter = (MessageGroupWriter) this.second;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, group);
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
        return rowId;
    }

    /**
     * Uses fifth, the update-by-id mutator; first must hold the database.
     */
    public final void updateGroup(MessageGroupEntity group) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        try {
            ((MessageGroupMutator) fifth).handle(group);
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    /**
     * Every group, most recently updated first. Room runs the query again after each write to
     * MessageGroup while the list is observed.
     */
    public final LiveData<List<MessageGroupEntity>> getGroups() {
        final RoomDatabase database = (RoomDatabase) first;
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageGroup"}, false, () -> {
            try (Cursor cursor = database.query("SELECT GroupMessageId, GroupMessageDate, GroupResume, GroupMessageFSId, GroupMessageLastUpdate FROM MessageGroup ORDER BY GroupMessageLastUpdate DESC", null)) {
                List<MessageGroupEntity> groups = new ArrayList<>();
                while (cursor.moveToNext()) {
                    MessageGroupEntity group = new MessageGroupEntity();
                    group.groupMessageId = cursor.getInt(0);
                    group.groupMessageDate = date(cursor, 1);
                    group.groupResume = cursor.getString(2);
                    group.groupMessageFsId = cursor.getString(3);
                    group.groupMessageLastUpdate = date(cursor, 4);
                    groups.add(group);
                }
                return groups;
            }
        });
    }

    // Deletes the group's messages (seventh) and then the group (fourth) in one transaction.
    public final void deleteGroup(MessageGroupEntity group) {
        ((RoomDatabase) first).runInTransaction(() -> {
            execute((RoomDatabase) first, seventh, group.groupMessageId);
            ((MessageGroupMutator) fourth).handle(group);
        });
    }

    public final void setLastUpdate(Date lastUpdate, int groupId) {
        execute((RoomDatabase) first, sixth, Converters.dateToTimestamp(lastUpdate), groupId);
    }

    // Deletes every group (eighth); their messages are left to the message DAO.
    public final void deleteAll() {
        execute((RoomDatabase) first, eighth);
    }

    /**
     * Runs a shared statement with the arguments bound in order, inside a transaction so that
     * live queries of the table are refreshed, and returns the number of rows changed.
     */
    public static int execute(RoomDatabase database, Object statement, Object... args) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) statement;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = shared.acquire();
        database.beginTransaction();
        try {
            SimpleSQLiteQuery.bind(stmt, args);
            int rows = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            shared.release(stmt);
        }
    }

    // Reads a date stored as epoch milliseconds; SQL NULL gives null.
    public static Date date(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    public MessageGroupDao(Context context) {
        // Index numbers are positions in R.styleable.MaterialCalendar; the slot names do not follow
        // that order.
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
        first = CalendarItemStyle.create(context, array.getResourceId(3, 0));
        seventh = CalendarItemStyle.create(context, array.getResourceId(1, 0));
        second = CalendarItemStyle.create(context, array.getResourceId(2, 0));
        third = CalendarItemStyle.create(context, array.getResourceId(4, 0));
        ColorStateList list = MaterialResources.getColorStateList(context, array, 6);
        fourth = CalendarItemStyle.create(context, array.getResourceId(8, 0));
        fifth = CalendarItemStyle.create(context, array.getResourceId(7, 0));
        sixth = CalendarItemStyle.create(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        eighth = paint;
        paint.setColor(list.getDefaultColor());
        // Recycle only after the last read from array.
        array.recycle();
    }

    /**
     * second inserts groups, third inserts messages, fourth deletes a group, fifth updates one,
     * sixth sets its last update, seventh deletes its messages, and eighth deletes all groups.
     */
    public MessageGroupDao(RoomDatabase database) {
        this.first = database;
        second = new MessageGroupWriter(database, 0);
        third = new MessageGroupWriter(database, 1);
        fourth = new MessageGroupMutator(database, 0);
        fifth = new MessageGroupMutator(database, 1);
        sixth = new MessageGroupUpdateQuery(database, 0);
        seventh = new MessageGroupUpdateQuery(database, 1);
        eighth = new MessageGroupUpdateQuery(database, 2);
    }
}
