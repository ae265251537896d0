// Stand-in for Google Mobile Ads (AdMob, not served here): what a rewarded ad pays.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
