package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (AdMob, not served here): the answer to a rewarded ad load. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
