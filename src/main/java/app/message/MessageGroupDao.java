package app.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.fentavo.chatgpt.R;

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

    public MessageGroupDao(Context context) {
        // Index numbers are positions in w3.a_2.o; the slot names do not follow that order.
        TypedArray array = context.obtainStyledAttributes(s.z(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.k_2.class.getCanonicalName()).data, w3.a_2.o);
        first = i0.d_2.a(context, array.getResourceId(3, 0));
        seventh = i0.d_2.a(context, array.getResourceId(1, 0));
        second = i0.d_2.a(context, array.getResourceId(2, 0));
        third = i0.d_2.a(context, array.getResourceId(4, 0));
        ColorStateList list = com.bumptech.glide.c_2.x(context, array, 6);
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
