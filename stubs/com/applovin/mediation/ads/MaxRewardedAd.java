// Stand-in for AppLovin MAX: a full-screen rewarded ad, one per ad unit.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullScreenAd<MaxRewardedAdListener> {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** The one rewarded ad of this ad unit. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    /** Between displayed and hidden: video started, completed, then the reward. */
    public void showAd() {
        final MaxRewardedAdListener target = listener;
        show(() -> target.onRewardedVideoStarted(this),
                () -> target.onRewardedVideoCompleted(this),
                () -> target.onUserRewarded(this, new MaxReward("reward", 1)));
    }
}
