package androidx;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** AppLovin MAX: the banner and the native ads of the offer list. */
public class MaxAds {

    /** Shows a banner of AppPrefs' banner id in the container. */
    public static void showBanner(Context context, RelativeLayout container) {
        MaxAdView adView = new MaxAdView(AppPrefs.getMxBannerId(), context);
        AdMobAds.placeBanner(container, adView, AppPrefs.getMxDisplayBannerBorder());
        adView.loadAd();
    }

    /**
     * Loads AppPrefs' count of native ads of its native id, one after another (the loader gives one
     * per load); each loaded view goes to the list adapter. Failed loads are retried until
     * getMxNativeLoadCount() loads have failed.
     */
    public static void loadNativeAds(Activity activity, final OfferAdapter adapter) {
        final int count = AppPrefs.getMxNativeCount();
        if (count <= 0) {
            return;
        }
        final MaxNativeAdLoader loader = new MaxNativeAdLoader(AppPrefs.getMxNativeId(), activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            private int loaded = 0;
            private int failed = 0;

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                adapter.addMaxNative(nativeAdView);
                if (++loaded < count) {
                    loader.loadAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                Log.w("Ads", "Native ad of " + adUnitId + " failed: " + error.getMessage());
                if (++failed < AppPrefs.getMxNativeLoadCount()) {
                    loader.loadAd();
                }
            }
        });
        loader.loadAd();
    }
}
