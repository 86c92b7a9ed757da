// Stand-in for AppLovin MAX: loads one rendered native ad per loadAd() call.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    private static int served = 0;

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper: a view for a non-empty ad unit id, else a load error. */
    public void loadAd() {
        final MaxNativeAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                target.onNativeAdLoadFailed(adUnitId, new MaxError(-5001, "No fill: no ad unit id"));
            } else {
                MaxAd loaded = () -> adUnitId;
                target.onNativeAdLoaded(new MaxNativeAdView(context, "Sponsored #" + (++served)), loaded);
            }
        });
    }
}
