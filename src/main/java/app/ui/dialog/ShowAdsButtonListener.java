/*
 * One click handler shared by three views of ShowAdsDialog, chosen by the action code. 0 only
 * dismisses, 1 asks the host activity to show a rewarded ad, and any other value opens
 * FragmentBilling. The last two cast the dialog's listener to ActivityMainChat and then dismiss
 * the dialog too.
 */
package app.ui.dialog;

import android.view.View;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.fragments.FragmentBilling;

/**
 * Listener para el clic del botón dentro del diálogo
 */
public final class ShowAdsButtonListener implements View.OnClickListener {

    public final ShowAdsDialog fragment;
    public final int action;

    public ShowAdsButtonListener(final ShowAdsDialog fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            // Cierra el diálogo
            case 0:
                fragment.dismiss();
                break;

            case 1:
                ((ActivityMainChat) fragment.listener).showRewardedAd();
                fragment.dismiss();
                break;

            // ShowAdsDialog passes 2 here for the buy button.
            default:
                ((ActivityMainChat) fragment.listener).showFragment(new FragmentBilling(), "FragmentBilling", false);
                // Cierra el diálogo
                fragment.dismiss();
                break;
        }
    }
}
