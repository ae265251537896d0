package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdMob, not served here): full-screen ad events. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
