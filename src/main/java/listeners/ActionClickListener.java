/*
 * Hands the typed text to ChatFragment.newInstance as its last argument, with 0 and empty strings
 * for the rest, and swaps that fragment in on the host activity.
 */
package listeners;

import android.view.View;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment;

import chat.ChatFragment;

/**
 * The home bottom bar's send button (code 4): opens a chat with the typed text, then clears the
 * field.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int type;

    public ActionClickListener(HomeFragment fragment, int clickType) {
        this.fragment = fragment;
        this.type = clickType;
    }

    @Override
    public void onClick(View view) {
        // Any other type does nothing on a tap.
        if (type == 4) {
            // Read before the field is cleared, since clearing first would open the chat with an
            // empty prompt; an empty field still opens a chat.
            String prompt = fragment.editText.getText().toString();
            ((ActivityMainChat) fragment.getActivity()).showFragment(
                    ChatFragment.newInstance(0, "", "", "", prompt), "ChatFragment", false);
            fragment.editText.setText("");
        }
    }
}
