// Stand-in for the Audience Network SDK: a full-screen interstitial ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd<InterstitialAdListener> {

    private boolean shown = false;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** Loads with the listener set through buildLoadAdConfig().withAdListener(..). */
    public void loadAd() {
        load();
    }

    /** A shown or destroyed ad cannot be shown again. */
    public boolean isAdInvalidated() {
        return shown || destroyed;
    }

    /** Reports displayed and the impression, then dismissed; false when not loaded or invalidated. */
    public boolean show() {
        if (!isAdLoaded() || isAdInvalidated()) {
            return false;
        }
        shown = true;
        final InterstitialAdListener target = listener;
        post(() -> target.onInterstitialDisplayed(this));
        post(() -> target.onLoggingImpression(this));
        post(() -> target.onInterstitialDismissed(this));
        return true;
    }
}
