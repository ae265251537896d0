/*
 * Holds the views of an outgoing chat row: the right bubble container, its text and the share and
 * copy icons that ChatAdapter wires for each message. The views are looked up once in the
 * constructor.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavo.chatgpt.R;

import recycler.ItemHolder;

public final class OutgoingChatViewHolder extends ItemHolder {
    /**
     * ChatAdapter shows this container only when the message sender is "me".
     */
    public final LinearLayout rightChatView;
    public final TextView rightChatText;

    public final ImageView copyButton;
    public final ImageView shareButton;

    public OutgoingChatViewHolder(View itemView) {
        super(itemView);
        shareButton = itemView.findViewById(R.id.shareIV);
        copyButton = itemView.findViewById(R.id.copyIV);
        rightChatView = itemView.findViewById(R.id.right_chat_view);
        rightChatText = itemView.findViewById(R.id.right_chat_text_view);
    }
}
