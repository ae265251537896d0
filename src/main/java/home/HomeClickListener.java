/*
 * Turns a tap into a fragment switch on the host ActivityMainChat, choosing the target by the type
 * fixed at construction.
 */
package home;

import android.view.View;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.fragments.ui.conversation.ConversationsFragment;
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment;

import chat.ChatFragment;

/**
 * Home screen taps: 0 "see all" opens the conversations, 1 (bottom card) and 2 (example button)
 * open a new empty chat.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int type;

    public HomeClickListener(HomeFragment fragment, int clickType) {
        this.fragment = fragment;
        this.type = clickType;
    }

    @Override
    public void onClick(View view) {
        // Casts the host to ActivityMainChat, so the fragment must be attached to that activity
        // when the tap arrives.
        ActivityMainChat activity = (ActivityMainChat) fragment.getActivity();
        if (type == 0) {
            activity.showFragment(new ConversationsFragment(), "ConversationsFragment", false);
        } else {
            activity.showFragment(ChatFragment.newInstance(0, "", "", "", ""), "ChatFragment", false);
        }
    }
}
