// Stand-in for the Google Mobile Ads SDK: loads native ads for one ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    private static int served = 0;

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.listener = listener;
    }

    /**
     * Loads up to {@code maxNumberOfAds} ads on the main looper, each handed to the listener;
     * without an ad unit id none loads.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                Log.w("Ads", "Native ads failed to load: no ad unit id");
                return;
            }
            for (int i = 0; i < maxNumberOfAds; i++) {
                listener.onNativeAdLoaded(new NativeAd("Sponsored #" + (++served)));
            }
        });
    }

    public static final class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
