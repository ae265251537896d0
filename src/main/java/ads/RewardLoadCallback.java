/*
 * Hands each loaded rewarded ad to the main chat window. If a show was asked for before loading
 * finished, the ad is shown now.
 */
package ads;

import androidx.annotation.NonNull;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the loaded rewarded ad in the main window until it is shown; shows it at once when it was
 * asked for before it had loaded.
 */
public final class RewardLoadCallback extends RewardedAdLoadCallback {
    private final ActivityMainChat activity;

    public RewardLoadCallback(ActivityMainChat activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        activity.setRewardedAd(ad);
        if (activity.getShowAdWhenLoaded()) {
            // The flag is cleared before showing, so a later load does not show an ad by itself.
            activity.setShowAdWhenLoaded(false);
            activity.showRewardedAd();
        }
    }
}
