/*
 * Keeps two views of the new-chat block for the home code: the example button and the block's
 * inner RelativeLayout.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of layout_new_chat: the example button and the block itself.
 */
public final class LayoutNewChatBinding {
    public final Button buttonExample;
    public final RelativeLayout newChatLayout;

    /**
     * root, card, image, description and title are taken but not kept; newChatLayout is the layout
     * argument, not root.
     */
    public LayoutNewChatBinding(RelativeLayout root, Button button, CardView card, ImageView image, RelativeLayout layout,
                TextView description, TextView title) {
        this.buttonExample = button;
        this.newChatLayout = layout;
    }
}
