/*
 * Puts a Unity banner into the given container. When the SDK is already running, the banner is
 * shown at once. Otherwise the SDK is started with AppPrefs.getUntExtraText() as the game id, and
 * the banner is shown only once startup succeeds. A failed start is logged and shows nothing.
 */
package androidx;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

/** Unity Ads: the banner, after starting the SDK with AppPrefs' game id when needed. */
public class UnityBannerAds {

    /** Shows a banner of AppPrefs' Unity placement in the container. */
    public static void show(final Context context, final RelativeLayout container) {
        if (UnityAds.isInitialized()) {
            showBanner(context, container);
            return;
        }
        // The false argument turns test mode off; a failed start only logs under the tag "Ads".
        UnityAds.initialize(context, AppPrefs.getUntExtraText(), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                showBanner(context, container);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                Log.w("Ads", "Unity Ads did not start: " + error + " " + message);
            }
        });
    }

    private static void showBanner(Context context, RelativeLayout container) {
        // Uses AppPrefs.getUntInterstitialId() as the placement and puts the view in the container
        // before load, so it is already placed when the ad arrives.
        BannerView bannerView = new BannerView(context, AppPrefs.getUntInterstitialId());
        AdMobAds.placeBanner(container, bannerView, AppPrefs.getUntDisplayBannerBorder());
        bannerView.load();
    }
}
