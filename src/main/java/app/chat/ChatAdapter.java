/*
 * Shows chat messages in a RecyclerView, choosing each row's layout from the message's numeric
 * type: 1 is an outgoing bubble, 2 is typing dots and 3 is an incoming bubble. itemViewType reads
 * that type, createHolder builds the matching holder, and bindHolder fills it in. bindHolder hides
 * a bubble whose sender does not belong on that side and wires the share and copy buttons to
 * ChatClickListener with a code for the action. The list passed to the constructor is kept, not
 * copied, so later edits by the caller change what itemCount and bindHolder see.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;

import java.util.List;

import model.ChatMessage;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class ChatAdapter extends ItemAdapter {

    public final List<ChatMessage> messages;

    /**
     * Must be set before any share or copy button is tapped, because ChatClickListener casts it to
     * ChatFragment at click time.
     */
    public ChatResponseListener itemClickListener;


    public ChatAdapter(List<ChatMessage> chatMessages) {
        this.messages = chatMessages;
    }

    @Override
    public ItemHolder createHolder(RecyclerView recyclerView, int i) {
        // The view type comes from itemViewType, so a message with type 1 gets the outgoing layout
        // and one with type 3 gets the incoming layout.
        if (i == 1) {
            return new OutgoingChatViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_chat_outgoing, null));
        }
        if (i == 2) {
            return new TypingViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dots, null));
        }
        if (i != 3) {
            return new OutgoingChatViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dots, null));
        }
        return new IncomingChatViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_chat_income, null));
    }

    @Override
    public void bindHolder(ItemHolder holder, int i) {
        // The position indexes messages directly, so it has to be below itemCount.
        ChatMessage chatMessage = messages.get(i);
        if (holder.viewType != 1) {
            if (holder.viewType == 2) {
                ((TypingViewHolder) holder).leftChatView.setVisibility(View.VISIBLE);
                return;
            } else if (holder.viewType != 3) {
                return;
            } else {
                IncomingChatViewHolder incomingChatViewHolder = (IncomingChatViewHolder) holder;
                // A message from "me" bound into an incoming row is collapsed with GONE so it
                // takes no space, and the return skips setting the text and buttons.
                if (chatMessage.sender.equals("me")) {
                    incomingChatViewHolder.leftChatView.setVisibility(View.GONE);
                    return;
                }
                // VISIBLE is set again because holders are recycled and an earlier bind may have
                // hidden this container.
                incomingChatViewHolder.leftChatView.setVisibility(View.VISIBLE);
                incomingChatViewHolder.leftChatText.setText(chatMessage.text);

                // Codes 2 and 3 mark share and copy on incoming rows, and codes 0 and 1 mark them
                // on outgoing rows.
                incomingChatViewHolder.shareButton.setOnClickListener(new ChatClickListener(ChatAdapter.this, chatMessage, 2));
                incomingChatViewHolder.copyButton.setOnClickListener(new ChatClickListener(ChatAdapter.this, chatMessage, 3));
            }
        } else {
            OutgoingChatViewHolder outgoingChatViewHolder = (OutgoingChatViewHolder) holder;
            if (!chatMessage.sender.equals("me")) {
                outgoingChatViewHolder.rightChatView.setVisibility(View.GONE);
                return;
            }
            outgoingChatViewHolder.rightChatView.setVisibility(View.VISIBLE);
            outgoingChatViewHolder.rightChatText.setText(chatMessage.text);

            outgoingChatViewHolder.shareButton.setOnClickListener(new ChatClickListener(ChatAdapter.this, chatMessage, 0));
            outgoingChatViewHolder.copyButton.setOnClickListener(new ChatClickListener(ChatAdapter.this, chatMessage, 1));
        }
    }

    @Override
    public int itemCount() {
        return messages.size();
    }

    @Override
    public int itemViewType(int position) {
        return messages.get(position).type;
    }
}
