// Stand-in for the Audience Network SDK: a banner ad view, shown as the text "Ad" once loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId == null ? "" : placementId;
    }

    /** Loads on the main looper: a banner with a placement id shows "Ad"; without one it hides. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                setVisibility(GONE);
                Log.w("Ads", "Banner failed to load: no placement id");
            } else {
                setText("Ad");
                setVisibility(VISIBLE);
            }
        });
    }
}
