/*
 * Builds a group summary from a document id and its data map, narrowing the Long id to int and
 * converting both Timestamp entries to Date. A missing id or date key throws NullPointerException,
 * and a wrongly typed value throws ClassCastException. The resume may be null.
 */
package app.message;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public final class GroupMessage implements Serializable {

    public int groupMessageIdNumber;
    public String groupResume;
    public Date groupMessageDate;
    public String groupMessageId;
    public Date groupMessageLastUpdate;

    public GroupMessage(String aGroupId, Map aGroupMessageData) {

        this.groupMessageId = aGroupId;
        this.groupMessageIdNumber = ((Long) aGroupMessageData.get("GroupMessageId")).intValue();
        this.groupResume = ((String) aGroupMessageData.get("GroupResume"));
        this.groupMessageDate = ((Timestamp) aGroupMessageData.get("GroupMessageDate")).toDate();
        this.groupMessageLastUpdate = ((Timestamp) aGroupMessageData.get("GroupMessageLasUpdate")).toDate();
    }
}
