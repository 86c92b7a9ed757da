package com.selbevio;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Listens to the usual interstitial events like show, dismiss etc
 */
class OfferInterstitialContentCallback extends FullScreenContentCallback {

    /**
     * Parent callback that holds the activity and the offer this ad was loaded for.
     */
    final OfferInterstitialLoadCallback parent;

    OfferInterstitialContentCallback(final OfferInterstitialLoadCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        super.onAdShowedFullScreenContent();
    }

    /**
     * Dismissal and failure both close the dialog and open the offer, so the tap ends on the offer
     * whether or not the ad was seen.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Called when fullscreen content is dismissed.
        this.parent.activity.dismissProgressDialog();
        this.parent.activity.openOfferPage(this.parent.offer.getLink(), this.parent.offer);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Called when fullscreen content failed to show.
        this.parent.activity.dismissProgressDialog();
        this.parent.activity.openOfferPage(this.parent.offer.getLink(), this.parent.offer);
    }
}
