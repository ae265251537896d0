/*
 * Callbacks for the edit, delete and open actions on a message group row, each given that row's
 * group entity.
 */
package app.chat;

import app.message.MessageGroupEntity;

public interface GroupActionListener {
    void onEdit(MessageGroupEntity messageGroupEntity);

    void onDelete(MessageGroupEntity messageGroupEntity);

    void onOpen(MessageGroupEntity messageGroupEntity);
}
