package androidx;

import static org.junit.Assert.assertEquals;

import com.selbevio.MyApplication;
import com.selbevio.MyApplication.AdType;
import com.selbevio.TestSupport;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** v0's choice of ad network, from AppPrefs' settings and MyApplication's interstitial counters. */
@RunWith(RobolectricTestRunner.class)
public class AdSelectionTest {

    @Before
    public void setUp() {
        TestSupport.resetPrefs();
        MyApplication.glInterstitialShown = 0;
        MyApplication.fbInterstitialShown = 0;
        MyApplication.mxInterstitialShown = 0;
        MyApplication.untInterstitialShown = 0;
        AppPrefs.setAdOpen(true);
    }

    /** The results of many draws. */
    private static Set<AdType> draws(Supplier<AdType> selection) {
        Set<AdType> seen = EnumSet.noneOf(AdType.class);
        for (int i = 0; i < 200; i++) {
            seen.add(selection.get());
        }
        return seen;
    }

    private static lu.a network(boolean rewarded, int percentage) {
        lu.a config = new lu.a();
        config.j(true);
        config.g(rewarded);
        config.i(percentage);
        return config;
    }

    private static lu surprise(lu.a gl, lu.a fb, lu.a mx, lu.a unt) {
        return new lu(1, 0, "title", "text", "", "Go", "Over", "https://example.org", false, false, false,
                Collections.<String>emptyList(), Collections.<String>emptyList(), gl, fb, mx, unt);
    }

    @Test
    public void interstitialSkipsDisabledNetworksAndNetworksAtTheirCap() {
        AppPrefs.setGlExtraFlag(true);
        AppPrefs.setGlDisplayInterstitial(true);
        AppPrefs.setGlInterstitialCount(2);
        AppPrefs.setFbExtraFlag(false);
        AppPrefs.setFbDisplayInterstitial(true);
        AppPrefs.setMxExtraFlag(true);
        AppPrefs.setMxDisplayInterstitial(true);
        AppPrefs.setMxInterstitialCount(1);
        MyApplication.mxInterstitialShown = 1;

        assertEquals(EnumSet.of(AdType.ADS_GL), draws(v0::selectInterstitialAd));

        MyApplication.glInterstitialShown = 2;
        assertEquals(AdType.ADS_NONE, v0.selectInterstitialAd());
    }

    @Test
    public void weightsOfZeroStillPickACandidate() {
        AppPrefs.setUntExtraFlag(true);
        AppPrefs.setUntDisplayInterstitial(true);
        AppPrefs.setUntInterstitialPer(0);
        assertEquals(AdType.ADS_UNT, v0.selectInterstitialAd());

        AppPrefs.setGlExtraFlag(true);
        AppPrefs.setGlDisplayBanner(true);
        AppPrefs.setGlBannerPer(0);
        AppPrefs.setFbExtraFlag(true);
        AppPrefs.setFbDisplayBanner(true);
        AppPrefs.setFbBannerPer(0);
        assertEquals(EnumSet.of(AdType.ADS_GL, AdType.ADS_FB), draws(v0::selectBannerAd));
    }

    @Test
    public void adsClosedSelectsNothing() {
        AppPrefs.setGlExtraFlag(true);
        AppPrefs.setGlDisplayInterstitial(true);
        AppPrefs.setGlDisplayBanner(true);
        AppPrefs.setGlDisplayNative(true);
        AppPrefs.setAdOpen(false);

        assertEquals(AdType.ADS_NONE, v0.selectInterstitialAd());
        assertEquals(AdType.ADS_NONE, v0.selectBannerAd());
        assertEquals(AdType.ADS_NONE, v0.selectNativeAd());
    }

    @Test
    public void surpriseTakesRewardedEntriesAtAnyWeightAndPlainOnesAboveZero() {
        lu.a off = new lu.a();
        assertEquals(AdType.ADS_GL_REWARDS, v0.selectSurpriseAd(surprise(network(true, 0), off, off, off)));
        assertEquals(AdType.ADS_NONE, v0.selectSurpriseAd(surprise(off, off, network(false, 0), off)));

        lu mixed = surprise(off, network(false, 30), off, network(true, 70));
        assertEquals(EnumSet.of(AdType.ADS_FB, AdType.ADS_UNT_REWARDS), draws(() -> v0.selectSurpriseAd(mixed)));
    }
}
