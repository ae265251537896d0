/*
 * When a rewarded ad is closed, the main chat window forgets that ad and fetches a fresh one.
 */
package ads;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the rewarded ad once it was shown and dismissed (an ad is shown only once) and loads the next.
 */
public final class RewardContentCallback extends FullScreenContentCallback {
    private final ActivityMainChat activity;

    public RewardContentCallback(ActivityMainChat activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so the window never holds an ad that has already been shown while the
        // next one loads.
        activity.setRewardedAd(null);
        activity.loadRewardedAd();
    }
}
