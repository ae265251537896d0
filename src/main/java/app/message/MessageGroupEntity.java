/*
 * Row holder for the MessageGroup table. The three-argument constructor leaves the id at 0, which
 * the insert turns into NULL, and leaves groupMessageFsId null.
 */
package app.message;

import java.util.Date;

public final class MessageGroupEntity {

    public int groupMessageId;
    public Date groupMessageDate;
    public String groupResume;
    public Date groupMessageLastUpdate;
    public String groupMessageFsId;

    public MessageGroupEntity(String aGroupResume, Date aGroupMessageDate, Date aGroupUpdatedDate) {
        this.groupMessageDate = aGroupMessageDate;
        this.groupResume = aGroupResume;
        this.groupMessageLastUpdate = aGroupUpdatedDate;
    }

    public MessageGroupEntity() {
    }
}
