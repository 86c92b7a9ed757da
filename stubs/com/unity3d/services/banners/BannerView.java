// Stand-in for the Unity Ads SDK: a banner ad view, shown as the text "Ad" once loaded.
package com.unity3d.services.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends TextView {

    private final String placementId;

    public BannerView(Context context, String placementId) {
        super(context);
        this.placementId = placementId == null ? "" : placementId;
    }

    /** Loads on the main looper once Unity Ads is initialized and the placement id is non-empty; else hides. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!UnityAds.isInitialized() || placementId.isEmpty()) {
                setVisibility(GONE);
                Log.w("Ads", "Banner failed to load: " + (placementId.isEmpty() ? "no placement id" : "not initialized"));
            } else {
                setText("Ad");
                setVisibility(VISIBLE);
            }
        });
    }
}
