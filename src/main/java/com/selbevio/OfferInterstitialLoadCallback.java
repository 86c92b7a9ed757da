/*
 * Receives the AdMob interstitial load result for one offer tapped in MainActivity. A failed load
 * closes the progress dialog and opens the offer; a loaded ad gets an
 * OfferInterstitialContentCallback, which does the same on dismissal or show failure, and is then
 * passed to SpecialsBridge.interstitialAdShow.
 */
package com.selbevio;

import androidx.annotation.NonNull;
import androidx.Offer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

/**
 * Holds the result callbacks for an interstitial ad
 */
class OfferInterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Both fields are read by OfferInterstitialContentCallback through its parent reference.
     */
    final MainActivity activity;
    final Offer offer;

    OfferInterstitialLoadCallback(final MainActivity activity, final Offer offer) {
        super();
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.activity.dismissProgressDialog();
        this.activity.openOfferPage(this.offer.getLink(), this.offer);

    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new OfferInterstitialContentCallback(this));
        SpecialsBridge.interstitialAdShow(interstitialAd, this.activity);
    }

}
