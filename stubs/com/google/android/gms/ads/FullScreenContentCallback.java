// Stand-in for the Google Mobile Ads SDK: events of a full-screen ad being shown.
package com.google.android.gms.ads;

/** Each event does nothing unless a subclass overrides it. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
