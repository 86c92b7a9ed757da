// Stand-in for the Audience Network SDK: loading shared by its ads (not an SDK class).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad for one placement: it loads when the placement id is non-empty; answers come on the main looper. */
abstract class BaseAd<L extends AdListener> implements Ad {

    final String placementId;
    L listener;
    boolean loaded = false;
    boolean destroyed = false;

    BaseAd(String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>(this);
    }

    void load() {
        post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError(1001, "No fill: no placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** Runs the event on the main looper while a listener is set. */
    void post(Runnable event) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }

    public boolean isAdLoaded() {
        return loaded && !destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
