// Stand-in for Google Mobile Ads (AdMob, not served here): the answer to a rewarded ad load.
package com.google.android.gms.ads.rewarded;

/**
 * No onAdFailedToLoad here.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
