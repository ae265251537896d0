/*
 * Handles clicks with behavior chosen by an integer action code fixed at construction, alongside
 * the settings fragment it acts on. Code 0 starts a VIEW intent from the fragment for the store's
 * subscription management page, and code 1 shows a billing fragment in the host activity.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.fragments.FragmentBilling;

public final class ConfigClickListener implements View.OnClickListener {
    public final int action;
    public final ConfigurationFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment fragment = this.fragment;
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                break;
            case 1:
                // Requires the fragment to be attached to an ActivityMainChat; otherwise the cast
                // throws or getActivity returns null.
                ActivityMainChat activityMainChat = (ActivityMainChat) this.fragment.getActivity();
                activityMainChat.showFragment(new FragmentBilling(), "FragmentBilling", false);
                break;
            default:
                break;
        }
    }

    public ConfigClickListener(ConfigurationFragment configurationFragment, int action) {
        this.action = action;
        this.fragment = configurationFragment;
    }
}
