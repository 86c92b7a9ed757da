/*
 * Adapts the Google interstitial load callback: a loaded ad is stored on the InterstitialLoader
 * before the owner's LifecycleAdCallback and notifyAdLoaded hear of it, and a failure goes only to
 * the owner.
 */
package androidx;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Takes an interstitial ad's load result to its {@link InterstitialLoader} and the owner. */
public class InterstitialLoadCallback extends AdLoadCallback {
    private final LifecycleAdCallback lifecycleCallback;
    private final InterstitialLoader loader;
    private final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // The ad is set on the loader first, so the owner's onAdLoaded below can already reach
            // it through the loader.
            loader.setAd(interstitialAd);
            lifecycleCallback.onAdLoaded();
            notifyAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // On failure, the loader gets no ad and notifyAdLoaded is not called.
            lifecycleCallback.onAdFailedToLoad(loadAdError);
        }
    };

    public InterstitialLoadCallback(LifecycleAdCallback lifecycleCallback, InterstitialLoader loader) {
        this.lifecycleCallback = lifecycleCallback;
        this.loader = loader;
    }

    /** The callback to hand to {@link InterstitialAd#load}. */
    public InterstitialAdLoadCallback getLoadCallback() {
        // The same callback instance is returned on every call.
        return loadCallback;
    }
}
