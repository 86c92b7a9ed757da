// Stand-in for the Google Mobile Ads SDK: a full-screen rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown = false;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: an ad for a non-empty ad unit id, else a load error. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        // Any non-empty id loads, unlike the real SDK, where loads can fail for lack of fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown, the reward earned, then dismissed; an ad shows once, a second show fails. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback target = callback;
        final boolean again = shown;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        if (again) {
            if (target != null) {
                main.post(() -> target.onAdFailedToShowFullScreenContent(new AdError(2, "The ad has already been shown", "com.google.android.gms.ads")));
            }
            return;
        }
        if (target != null) {
            main.post(target::onAdShowedFullScreenContent);
        }
        // A fixed reward of one "reward", always granted; the real SDK grants the ad unit's
        // configured reward only when earned.
        main.post(() -> rewardListener.onUserEarnedReward(new RewardItem("reward", 1)));
        if (target != null) {
            main.post(target::onAdDismissedFullScreenContent);
        }
    }
}
