package app.message;

import k1.g0_2;

public final class MessageGroupMutator extends k1.g_2 {

    public final int variant;

    public MessageGroupMutator(final g0_2 database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String b() {
        // Variant 0 deletes a group by id; any other value updates all of its columns by id.
        switch (variant) {
            case 0:
                return "DELETE FROM `MessageGroup` WHERE `GroupMessageId` = ?";
            default:
                return "UPDATE OR ABORT `MessageGroup` SET `GroupMessageId` = ?,`GroupMessageDate` = ?,`GroupResume` = ?,`GroupMessageFSId` = ?,`GroupMessageLastUpdate` = ? WHERE `GroupMessageId` = ?";
        }
    }

    /**
     * data must be a MessageGroupEntity for both variants.
     */
    @Override
    public void d(final o1.g_2 stmt, final Object data) {
        switch (variant) {
            case 0:
                bind(stmt, ((MessageGroupEntity) data));
                break;
            default:
                bind(stmt, ((MessageGroupEntity) data));
                break;
        }
    }

    public final void bind(final o1.g_2 stmt, final MessageGroupEntity entity) {
        switch (variant) {
            case 0:
                stmt.D(1, entity.groupMessageId);
                break;
            default:
                // Parameters follow the column order in the UPDATE text. The sixth repeats the id
                // for the WHERE clause, so the row keeps its id. Null values are bound as SQL
                // NULL.
                stmt.D(1, entity.groupMessageId);
                final Long _tmp = l4.e_2.m(entity.groupMessageDate);
                if (_tmp == null) {
                    stmt.T(2);
                } else {
                    stmt.D(2, _tmp);
                }
                if (entity.groupResume == null) {
                    stmt.T(3);
                } else {
                    stmt.k(3, entity.groupResume);
                }
                if (entity.groupMessageFsId == null) {
                    stmt.T(4);
                } else {
                    stmt.k(4, entity.groupMessageFsId);
                }
                final Long _tmpLong = l4.e_2.m(entity.groupMessageLastUpdate);
                if (_tmpLong == null) {
                    stmt.T(5);
                } else {
                    stmt.D(5, _tmpLong);
                }
                stmt.D(6, entity.groupMessageId);
                break;
        }
    }
}
