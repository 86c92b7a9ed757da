// Stand-in for SafeDK's bridge around ad shows: logs what it is handed, then shows the ad.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.utils.Logger;

public final class SpecialsBridge {

    private SpecialsBridge() {
    }

    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        Logger.d("SafeDK-Special|SpecialsBridge: interstitialAdShow " + ad.getAdUnitId() + " in " + activity.getLocalClassName());
        ad.show(activity);
    }

    /** Also logs the reward on its way to the listener. */
    public static void rewardedAdShow(RewardedAd ad, Activity activity, OnUserEarnedRewardListener listener) {
        Logger.d("SafeDK-Special|SpecialsBridge: rewardedAdShow " + ad.getAdUnitId() + " in " + activity.getLocalClassName());
        ad.show(activity, reward -> {
            Logger.d("SafeDK-Special|SpecialsBridge: reward " + reward + " from " + ad.getAdUnitId());
            listener.onUserEarnedReward(reward);
        });
    }
}
