// Stand-in for AppLovin MAX: loading and showing shared by its full-screen ads (not an SDK class).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Loads when the ad unit id is non-empty; every answer comes on the main looper. */
abstract class FullScreenAd<L extends MaxAdListener> implements MaxAd {

    private final String adUnitId;
    L listener;
    private boolean ready = false;

    FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final L target = listener;
        post(() -> {
            if (adUnitId.isEmpty()) {
                target.onAdLoadFailed(adUnitId, new MaxError(-5001, "No fill: no ad unit id"));
            } else {
                ready = true;
                target.onAdLoaded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports displayed, the given events, then hidden; a display failure when not ready. */
    void show(Runnable... between) {
        final L target = listener;
        if (!ready) {
            post(() -> target.onAdDisplayFailed(this, new MaxError(-23, "Ad not ready")));
            return;
        }
        ready = false;
        post(() -> target.onAdDisplayed(this));
        for (Runnable event : between) {
            post(event);
        }
        post(() -> target.onAdHidden(this));
    }

    /** Runs the event on the main looper when a listener is set. */
    void post(Runnable event) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }
}
