/*
 * Holds the views of an incoming chat row: the left bubble container, its text and the share and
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

public final class IncomingChatViewHolder extends ItemHolder {
    /**
     * ChatAdapter sets this container to GONE for messages whose sender is "me".
     */
    public final LinearLayout leftChatView;
    public final TextView leftChatText;

    public final ImageView copyButton;
    public final ImageView shareButton;

    public IncomingChatViewHolder(View itemView) {
        super(itemView);
        shareButton = itemView.findViewById(R.id.shareIV);
        copyButton = itemView.findViewById(R.id.copyIV);
        leftChatView = itemView.findViewById(R.id.left_chat_view);
        leftChatText = itemView.findViewById(R.id.left_chat_text_view);
    }
}
