package app.message;

import k1.g0_2;
import k1.n0_2;

public final class MessageFsIdUpdater extends n0_2 {

    public final int variant;

    public MessageFsIdUpdater(final g0_2 database, int variant_) {
        super(database);
        this.variant = variant_;
    }

    @Override
    public String b() {
        // Variant 0 takes the FS id first, then the message id. Any other value deletes every
        // message.
        switch (variant) {
            case 0:
                return "UPDATE Message SET MessageFSId = ? WHERE MessageId = ?";
            default:
                return "DELETE FROM Message";
        }
    }
}
