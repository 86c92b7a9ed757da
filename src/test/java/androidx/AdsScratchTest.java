package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbevio.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsScratchTest {
    @Before public void setUp() { TestSupport.resetPrefs(); }

    @Test public void all() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout c = new RelativeLayout(act);
        AppPrefs.setGlBannerId("x");
        t0.b(act, c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) c.getChildAt(0)).getText().toString());
        assertTrue(c.getPaddingTop() > 0);
        AppPrefs.setFbDisplayBannerBorder(false);
        u0.a(act, c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, c.getChildCount());
        assertEquals(View.GONE, c.getChildAt(0).getVisibility());
        assertEquals(0, c.getPaddingTop());
        AppPrefs.setMxBannerId("m");
        y0.c(act, c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) c.getChildAt(0)).getText().toString());
        AppPrefs.setUntExtraText("g"); AppPrefs.setUntInterstitialId("p");
        z0.a(act, c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) c.getChildAt(0)).getText().toString());

        List<ku> offers = new ArrayList<>();
        List<com.facebook.ads.NativeAd> fb = new ArrayList<>();
        List<com.google.android.gms.ads.nativead.NativeAd> gl = new ArrayList<>();
        List<com.applovin.mediation.nativeAds.MaxNativeAdView> mx = new ArrayList<>();
        qr0 adapter = new qr0(act, offers, o -> {}, fb, gl, mx);
        AppPrefs.setGlNativeCount(3); AppPrefs.setGlNativeId("n");
        AppPrefs.setFbNativeCount(2); AppPrefs.setFbNativeId("n");
        AppPrefs.setMxNativeCount(2); AppPrefs.setMxNativeId("n");
        t0.c(act, adapter); u0.b(act, adapter); y0.d(act, adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, gl.size()); assertEquals(2, fb.size()); assertEquals(2, mx.size());
        System.out.println(gl.get(2).getHeadline() + " " + fb.get(1).getAdHeadline());
        AppPrefs.setMxNativeId(""); AppPrefs.setMxNativeLoadCount(3);
        y0.d(act, adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mx.size());
    }
}
