/*
 * Holds the typing-indicator row and keeps only its left container, which ChatAdapter makes
 * visible each time the row is bound.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;

import com.fentavo.chatgpt.R;

import recycler.ItemHolder;

public final class TypingViewHolder extends ItemHolder {
    public final LinearLayout leftChatView;

    public TypingViewHolder(View itemView) {
        super(itemView);
        leftChatView = itemView.findViewById(R.id.left_chat_view);
        LinearLayout rightChatView = itemView.findViewById(R.id.right_chat_view);
    }
}
