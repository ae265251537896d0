/*
 * Builds a chat message from a document id and its data map. Numeric fields arrive as Long and are
 * narrowed with intValue, and the Timestamp becomes a Date. A missing numeric or timestamp key
 * throws NullPointerException, and a value of another type throws ClassCastException.
 */
package app.message;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public final class ChatMessage implements Serializable {

    public int messageUser;
    public String messageDesc;
    public Date messageDate;
    public int groupId;
    public String messageId;

    public ChatMessage(String aMessageId, Map aMessageData) {

        this.messageId = aMessageId;
        this.messageUser = ((Long) aMessageData.get("MessageUser")).intValue();
        this.groupId = ((Long) aMessageData.get("GroupId")).intValue();
        this.messageDesc = ((String) aMessageData.get("MessageDesc"));
        this.messageDate = ((Timestamp) aMessageData.get("MessageDate")).toDate();
    }
}
