// Stand-in for AppLovin MAX: a full-screen interstitial ad.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullScreenAd<MaxAdListener> {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    /** Drops the listener, so nothing more is reported. */
    public void destroy() {
        listener = null;
    }

    public void showAd() {
        show();
    }
}
