/*
 * Robolectric tests of how AdSelector picks an ad network. setUp clears the preferences, zeroes
 * the four static interstitial counters that an earlier test may have changed, and opens the
 * global ad switch, so each test turns on only the networks it needs. Random picks are checked by
 * collecting the set of results over many draws and comparing it with the expected set.
 */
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

/** AdSelector's choice of ad network, from AppPrefs' settings and MyApplication's interstitial counters. */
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
        // With 200 draws, a candidate picked 30% of the time is missed only with probability
        // 0.7^200, about 1e-31, so an equal set shows that each candidate appears and nothing else
        // does.
        for (int i = 0; i < 200; i++) {
            seen.add(selection.get());
        }
        return seen;
    }

    private static SurpriseEvent.AdConfig network(boolean rewarded, int percentage) {
        SurpriseEvent.AdConfig config = new SurpriseEvent.AdConfig();
        // Only the enabled, rewarded and percentage fields are set; the ad unit and game id keep
        // their defaults.
        config.setEnabled(true);
        config.setRewarded(rewarded);
        config.setPercentage(percentage);
        return config;
    }

    private static SurpriseEvent surprise(SurpriseEvent.AdConfig gl, SurpriseEvent.AdConfig fb, SurpriseEvent.AdConfig mx, SurpriseEvent.AdConfig unt) {
        // Id 1, end time 0 and fixed texts; between tests only the four network configs change.
        return new SurpriseEvent(1, 0, "title", "text", "", "Go", "Over", "https://example.org", false, false, false,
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
        // mx is already at its cap of 1 and fb's own flag is off, so gl is the only candidate
        // left.
        MyApplication.mxInterstitialShown = 1;

        assertEquals(EnumSet.of(AdType.ADS_GL), draws(AdSelector::selectInterstitialAd));

        // Reaching gl's cap of 2 removes the last candidate, so the result becomes ADS_NONE.
        MyApplication.glInterstitialShown = 2;
        assertEquals(AdType.ADS_NONE, AdSelector.selectInterstitialAd());
    }

    @Test
    public void weightsOfZeroStillPickACandidate() {
        AppPrefs.setUntExtraFlag(true);
        AppPrefs.setUntDisplayInterstitial(true);
        // A lone candidate with weight 0 is still chosen, so a zero total weight does not leave
        // the draw empty.
        AppPrefs.setUntInterstitialPer(0);
        assertEquals(AdType.ADS_UNT, AdSelector.selectInterstitialAd());

        AppPrefs.setGlExtraFlag(true);
        AppPrefs.setGlDisplayBanner(true);
        AppPrefs.setGlBannerPer(0);
        AppPrefs.setFbExtraFlag(true);
        AppPrefs.setFbDisplayBanner(true);
        AppPrefs.setFbBannerPer(0);
        // Two banners that both have weight 0 must each come up, so a zero weight does not exclude
        // either of them.
        assertEquals(EnumSet.of(AdType.ADS_GL, AdType.ADS_FB), draws(AdSelector::selectBannerAd));
    }

    @Test
    public void adsClosedSelectsNothing() {
        AppPrefs.setGlExtraFlag(true);
        AppPrefs.setGlDisplayInterstitial(true);
        AppPrefs.setGlDisplayBanner(true);
        AppPrefs.setGlDisplayNative(true);
        // Closing the global switch after gl was turned on shows that it overrides the per-network
        // settings for all three formats.
        AppPrefs.setAdOpen(false);

        assertEquals(AdType.ADS_NONE, AdSelector.selectInterstitialAd());
        assertEquals(AdType.ADS_NONE, AdSelector.selectBannerAd());
        assertEquals(AdType.ADS_NONE, AdSelector.selectNativeAd());
    }

    @Test
    public void surpriseTakesRewardedEntriesAtAnyWeightAndPlainOnesAboveZero() {
        // A default config, used here as a network that is off.
        SurpriseEvent.AdConfig off = new SurpriseEvent.AdConfig();
        assertEquals(AdType.ADS_GL_REWARDS, AdSelector.selectSurpriseAd(surprise(network(true, 0), off, off, off)));
        // A plain network with weight 0 is not picked, unlike the rewarded one with weight 0 just
        // above.
        assertEquals(AdType.ADS_NONE, AdSelector.selectSurpriseAd(surprise(off, off, network(false, 0), off)));

        SurpriseEvent mixed = surprise(off, network(false, 30), off, network(true, 70));
        // A 30/70 split yields both kinds: plain fb as ADS_FB and rewarded unt as ADS_UNT_REWARDS.
        assertEquals(EnumSet.of(AdType.ADS_FB, AdType.ADS_UNT_REWARDS), draws(() -> AdSelector.selectSurpriseAd(mixed)));
    }
}
