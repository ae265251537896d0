/*
 * Looks up the bar's three views under a given root and wraps them, stopping at the first view the
 * layout lacks.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.fentavo.chatgpt.R;

/**
 * View binding of layout_bottom_bar: the card, the text field and the send button.
 */
public final class LayoutBottomBarBinding {
    public final CardView bottomCard;
    public final EditText messageEditText;
    public final ImageButton sendButton;

    public LayoutBottomBarBinding(CardView card, EditText editText, ImageButton sendButton) {
        this.bottomCard = card;
        this.messageEditText = editText;
        this.sendButton = sendButton;
    }

    /** Binds the bar's views under root; a missing one throws with its resource name. */
    public static LayoutBottomBarBinding bind(View root) {
        // id always holds the lookup in progress, so when a lookup returns null the thrown message
        // names exactly that view; the nested ifs stop at the first missing one.
        int id = R.id.bottom_card;
        CardView card = (CardView) ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = R.id.message_edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(root, id);
            if (editText != null) {
                id = R.id.send_button;
                ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(root, id);
                if (sendButton != null) {
                    return new LayoutBottomBarBinding(card, editText, sendButton);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried id into
        // its resource name, for example the send button's name when only it is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
