/*
 * Row holder for the Message table. The four-argument constructor leaves messageId at 0 and
 * messageFsId null. The Message insert in MessageGroupWriter turns an id of 0 into NULL.
 */
package app.message;

import java.util.Date;

public final class MessageEntity {

    public int messageId;
    public int messageUser;
    public int groupId;
    public String messageDesc;
    public Date messageDate;
    public String messageFsId;

    public MessageEntity(int messageGroupFk, int aMessageUser, String aMessageInfo,
                         Date aMessageDate) {
        this.groupId = messageGroupFk;
        this.messageUser = aMessageUser;
        this.messageDesc = aMessageInfo;
        this.messageDate = aMessageDate;
    }

    public MessageEntity() {
    }
}
