// Stand-in for the Audience Network SDK: a full-screen rewarded video ad.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BaseAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        config.ad().load();
    }

    /** Reports the impression, the completed video, then closed; false when not loaded. */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        loaded = false;
        final RewardedVideoAdListener target = listener;
        post(() -> target.onLoggingImpression(this));
        post(target::onRewardedVideoCompleted);
        post(target::onRewardedVideoClosed);
        return true;
    }
}
