// Stand-in for the Audience Network SDK: a native ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends BaseAd<AdListener> {

    private static int served = 0;

    private final String headline;

    public NativeAd(Context context, String placementId) {
        super(placementId);
        headline = "Sponsored #" + (++served);
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.ad().load();
    }

    /** The headline of the loaded ad; empty until it loads. */
    public String getAdHeadline() {
        return isAdLoaded() ? headline : "";
    }
}
