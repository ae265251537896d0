package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (AdMob, not served here): what a rewarded ad pays. */
public interface RewardItem {
    int getAmount();

    String getType();
}
