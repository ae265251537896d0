package androidx.fragment.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import com.fentavo.chatgpt.R;

import app.config.b0_2;

/**
 * View binding of layout_bottom_bar (the shrunk name the screens call): k the card, l the text
 * field, n the send button.
 */
public final class g_2 {
    public final CardView k;
    public final EditText l;
    public final ImageButton n;

    public g_2(CardView card, EditText editText, ImageButton sendButton) {
        this.k = card;
        this.l = editText;
        this.n = sendButton;
    }

    /** Binds the bar's views under root; a missing one throws with its resource name. */
    public static g_2 a(View root) {
        int id = R.id.bottom_card;
        CardView card = (CardView) b0_2.k(root, id);
        if (card != null) {
            id = R.id.message_edit_text;
            EditText editText = (EditText) b0_2.k(root, id);
            if (editText != null) {
                id = R.id.send_button;
                ImageButton sendButton = (ImageButton) b0_2.k(root, id);
                if (sendButton != null) {
                    return new g_2(card, editText, sendButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
