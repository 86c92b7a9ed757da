// Stand-in for AppLovin MAX: a rendered native ad, showing its headline.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context, String headline) {
        super(context);
        TextView title = new TextView(context);
        title.setText(headline);
        addView(title);
    }
}
