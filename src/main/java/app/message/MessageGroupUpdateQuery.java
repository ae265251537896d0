package app.message;

import k1.g0_2;
import k1.n0_2;

public final class MessageGroupUpdateQuery extends n0_2 {

    public final int variant;

    public MessageGroupUpdateQuery(final g0_2 database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String b() {
        // Variant 0 takes the date first, then the group id. 1 deletes a group's messages, and any
        // other value deletes every group.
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
