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
import com.google.android.material.resources.MaterialResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k1.g0_2;

import v9.s;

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
        ((g0_2) first).b();
        ((g0_2) first).c();
        // The statement is handed back even if the insert throws, and i() always runs.
        long rowId;
        try {
            k1.g_2 adapter = (k1.g_2) this.second;
            o1.g_2 statement = adapter.a();
            try {
                adapter.d(statement, group);
                rowId = statement.n0();
            } finally {
                adapter.c(statement);
            }
            ((g0_2) first).l();
        } finally {
            ((g0_2) first).i();
        }
        return rowId;
    }

    /**
     * Uses fifth, the update-by-id mutator; first must hold the database.
     */
    public final void updateGroup(MessageGroupEntity group) {
        ((g0_2) first).b();
        ((g0_2) first).c();
        try {
            ((k1.g_2) fifth).e(group);
            ((g0_2) first).l();
        } finally {
            ((g0_2) first).i();
        }
    }

    /**
     * Every group, most recently updated first. Room runs the query again after each write to
     * MessageGroup while the list is observed.
     */
    public final LiveData<List<MessageGroupEntity>> getGroups() {
        final g0_2 database = (g0_2) first;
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
        ((g0_2) first).runInTransaction(() -> {
            execute((g0_2) first, seventh, group.groupMessageId);
            ((k1.g_2) fourth).e(group);
        });
    }

    public final void setLastUpdate(Date lastUpdate, int groupId) {
        execute((g0_2) first, sixth, l4.e_2.m(lastUpdate), groupId);
    }

    // Deletes every group (eighth); their messages are left to the message DAO.
    public final void deleteAll() {
        execute((g0_2) first, eighth);
    }

    /**
     * Runs a shared statement with the arguments bound in order, inside a transaction so that
     * live queries of the table are refreshed, and returns the number of rows changed.
     */
    public static int execute(g0_2 database, Object statement, Object... args) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) statement;
        database.b();
        SupportSQLiteStatement stmt = shared.acquire();
        database.c();
        try {
            SimpleSQLiteQuery.bind(stmt, args);
            int rows = stmt.executeUpdateDelete();
            database.l();
            return rows;
        } finally {
            database.i();
            shared.release(stmt);
        }
    }

    // Reads a date stored as epoch milliseconds; SQL NULL gives null.
    public static Date date(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    public MessageGroupDao(Context context) {
        // Index numbers are positions in w3.a_2.o; the slot names do not follow that order.
        TypedArray array = context.obtainStyledAttributes(s.z(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.k_2.class.getCanonicalName()).data, w3.a_2.o);
        first = i0.d_2.a(context, array.getResourceId(3, 0));
        seventh = i0.d_2.a(context, array.getResourceId(1, 0));
        second = i0.d_2.a(context, array.getResourceId(2, 0));
        third = i0.d_2.a(context, array.getResourceId(4, 0));
        ColorStateList list = MaterialResources.getColorStateList(context, array, 6);
        fourth = i0.d_2.a(context, array.getResourceId(8, 0));
        fifth = i0.d_2.a(context, array.getResourceId(7, 0));
        sixth = i0.d_2.a(context, array.getResourceId(9, 0));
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
    public MessageGroupDao(g0_2 database) {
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
