/*
 * Loads and shows a Google Mobile Ads interstitial on top of the AdLoader base class, which
 * supplies context, adUnit, ad, loadCallback and errorHandler. The constructor binds an
 * InterstitialLoadCallback to this loader, mload hands that callback's load callback to
 * InterstitialAd.load, and show expects ad to be non-null by the time it is called.
 */
package androidx;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

public class InterstitialLoader extends AdLoader<InterstitialAd> {

    public InterstitialLoader(Context context, AdUnit action, AdLoadListener loaderCallback,
                              UserActionCallback userActionCallback,
                              LifecycleAdCallback ownerLifecycleAdCallback) {
        super(context, loaderCallback, action, userActionCallback);
        loadCallback = new InterstitialLoadCallback(ownerLifecycleAdCallback, this);
    }

    @Override
    public void show(Activity activity) {
        // When no ad is present, nothing is displayed; the error handler receives an AdLoadError
        // built from the ad unit instead.
        if (ad != null) {
            SpecialsBridge.interstitialAdShow(ad, activity);
        } else {
            errorHandler.handleError(AdLoadError.forAdUnit(adUnit));
        }
    }

    @Override
    protected void mload(final AdRequest adRequest, final AdLoadCallback callback) {
        // The load result goes to the InterstitialLoadCallback created in the constructor; the
        // cast holds because that is the object the constructor assigns to loadCallback.
        InterstitialAd.load(context, adUnit.getAdUnitId(), adRequest
                , ((InterstitialLoadCallback) loadCallback).getLoadCallback());
    }
}
