// Stand-in for Google Mobile Ads (AdMob, not served here): full-screen ad events.
package com.google.android.gms.ads;

/**
 * Lacks the failure, click and impression events.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
