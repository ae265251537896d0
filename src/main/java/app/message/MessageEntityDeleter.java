package app.message;

import k1.g0_2;

public final class MessageEntityDeleter extends k1.g_2 {

    public final int variant;

    public MessageEntityDeleter(final g0_2 database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String b() {
        // Variant 0 deletes by id; any other value updates every column of the row matched by id.
        switch (variant) {
            case 0:
                return "DELETE FROM `Message` WHERE `MessageId` = ?";
            default:
                return "UPDATE OR ABORT `Message` SET `MessageId` = ?,`MessageUser` = ?,`GroupId` = ?,`MessageDesc` = ?,`MessageDate` = ?,`MessageFSId` = ? WHERE `MessageId` = ?";
        }
    }

    /**
     * data must be a MessageEntity for both variants, or the cast throws.
     */
    @Override
    public void d(final o1.g_2 stmt, final Object data) {
        switch (variant) {
            case 0:
                bind(stmt, ((MessageEntity) data));
                break;
            default:
                bind(stmt, ((MessageEntity) data));
                break;
        }
    }

    public final void bind(final o1.g_2 stmt, final MessageEntity entity) {
        switch (variant) {
            case 0:
                stmt.D(1, entity.messageId);
                break;
            default:
                // Parameter numbers follow the column order in the UPDATE text. The seventh is the
                // WHERE key and repeats the first, so the row keeps its id.
                stmt.D(1, entity.messageId);
                stmt.D(2, entity.messageUser);
                stmt.D(3, entity.groupId);
                // Null strings and dates are bound as SQL NULL, so the column is cleared rather
                // than left unchanged.
                if (entity.messageDesc == null) {
                    stmt.T(4);
                } else {
                    stmt.k(4, entity.messageDesc);
                }
                final Long _tmp = l4.e_2.m(entity.messageDate);
                if (_tmp == null) {
                    stmt.T(5);
                } else {
                    stmt.D(5, _tmp);
                }
                if (entity.messageFsId == null) {
                    stmt.T(6);
                } else {
                    stmt.k(6, entity.messageFsId);
                }
                stmt.D(7, entity.messageId);
                break;
        }
    }
}
