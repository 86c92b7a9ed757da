package androidx;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.selbevio.MyApplication;

/** Audience Network: the banner, the native ads of the offer list, and starting the SDK. */
public class FacebookAds {

    /** Shows a banner of AppPrefs' banner id in the container. */
    public static void showBanner(Context context, RelativeLayout container) {
        initialize();
        AdView adView = new AdView(context, AppPrefs.getFbBannerId());
        AdMobAds.placeBanner(container, adView, AppPrefs.getFbDisplayBannerBorder());
        adView.loadAd();
    }

    /** Loads AppPrefs' count of native ads of its native id; each loaded one goes to the list adapter. */
    public static void loadNativeAds(Context context, final OfferAdapter adapter) {
        initialize();
        for (int i = 0; i < AppPrefs.getFbNativeCount(); i++) {
            final NativeAd nativeAd = new NativeAd(context, AppPrefs.getFbNativeId());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    adapter.addFacebookNative(nativeAd);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.w("Ads", "Native ad failed: " + adError.getErrorMessage());
                }
            }).build());
        }
    }

    /** Starts the SDK once per process. */
    public static void initialize() {
        if (!AudienceNetworkAds.isInitialized(MyApplication.appContext)) {
            AudienceNetworkAds.initialize(MyApplication.appContext);
        }
    }
}
