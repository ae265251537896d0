/*
 * Forwards a tap on a chat row's share or copy button to the adapter's listener, together with the
 * message bound to that row. The code chosen in ChatAdapter.bindHolder picks the action: 0 and 2
 * share, and 1 or any other value copies.
 */
package app.chat;

import android.view.View;

import model.ChatMessage;
import chat.ChatFragment;

public final class ChatClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final ChatMessage chatMessage;

    public final int type;

    public ChatClickListener(ChatAdapter chatAdapter, ChatMessage message, int clickType) {
        this.type = clickType;
        this.adapter = chatAdapter;
        this.chatMessage = message;
    }

    @Override
    public void onClick(View view) {
        // The adapter's itemClickListener is cast to ChatFragment at click time, so it must hold
        // one when a button is pressed.
        switch (type) {
            case 0:
                ((ChatFragment) adapter.itemClickListener).shareMessage(chatMessage);
                break;
            case 1:
                ((ChatFragment) adapter.itemClickListener).copyMessage(chatMessage);
                break;
            case 2:
                ((ChatFragment) adapter.itemClickListener).shareMessage(chatMessage);
                break;
            default:
                ((ChatFragment) adapter.itemClickListener).copyMessage(chatMessage);
                break;
        }
    }
}
