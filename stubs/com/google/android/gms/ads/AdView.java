// Stand-in for the Google Mobile Ads SDK: a banner ad view, shown as the text "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    /** Loads on the main looper: a banner with an ad unit id shows "Ad"; without one it hides. */
    public void loadAd(AdRequest request) {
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
