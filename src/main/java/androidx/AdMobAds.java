package androidx;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * AdMob: the banner, the native ads of the offer list, and the request every AdMob load uses.
 * Also places any network's banner in its container.
 */
public class AdMobAds {

    /** Shows an AdMob banner of AppPrefs' banner id in the container. */
    public static void showBanner(Context context, RelativeLayout container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(AppPrefs.getGlBannerId());
        placeBanner(container, adView, AppPrefs.getGlDisplayBannerBorder());
        adView.loadAd(newAdRequest());
    }

    /** Loads AppPrefs' count of native ads of its native id; each loaded one goes to the list adapter. */
    public static void loadNativeAds(Context context, OfferAdapter adapter) {
        int count = AppPrefs.getGlNativeCount();
        if (count <= 0) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, AppPrefs.getGlNativeId())
                .forNativeAd(adapter::addAdMobNative)
                .build();
        adLoader.loadAds(newAdRequest(), count);
    }

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Replaces what the container holds with the banner. With the border setting on, the container
     * gets a grey frame (its background showing through a 2 dp padding); off, no frame.
     */
    static void placeBanner(RelativeLayout container, View banner, boolean border) {
        container.removeAllViews();
        int padding = border ? Math.round(2 * container.getResources().getDisplayMetrics().density) : 0;
        container.setPadding(padding, padding, padding, padding);
        if (border) {
            container.setBackgroundColor(Color.LTGRAY);
        } else {
            container.setBackground(null);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(banner, params);
    }
}
