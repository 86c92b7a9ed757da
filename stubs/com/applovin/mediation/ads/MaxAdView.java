// Stand-in for AppLovin MAX: a banner ad view, shown as the text "Ad" once loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

public class MaxAdView extends TextView {

    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    /** Loads on the main looper: a banner with an ad unit id shows "Ad"; without one it hides. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                setVisibility(GONE);
                Log.w("Ads", "Banner failed to load: no ad unit id");
            } else {
                setText("Ad");
                setVisibility(VISIBLE);
            }
        });
    }
}
