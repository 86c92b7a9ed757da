package androidx;

import com.google.android.gms.ads.LoadAdError;

/** Follows an ad's life for the loader's owner: loaded, or failed to load. */
public interface LifecycleAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(LoadAdError error);
}
