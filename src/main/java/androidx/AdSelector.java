/*
 * Chooses an ad network for interstitial, native, banner and surprise placements, and returns
 * MyApplication.AdType.ADS_NONE when nothing qualifies. Each method builds its candidates from
 * per-network flags, then draws one at random. The first three methods read AppPrefs;
 * selectSurpriseAd reads the SurpriseEvent it is given. Interstitial, banner and surprise use a
 * weighted draw over cumulative percentages when there are two or more candidates and the weight
 * total is positive; otherwise, and always for native, each candidate has the same chance.
 * Interstitial selection also reads the per-network shown counters in MyApplication, and no method
 * here changes them.
 */
package androidx;

import com.selbevio.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdSelector {

    /**
     * A network is a candidate only if it is enabled, flagged for interstitials, and its shown
     * counter in MyApplication is still below its per-network count from AppPrefs. Once GL has been
     * shown getGlInterstitialCount() times, it drops out until that counter changes.
     */
    public static MyApplication.AdType selectInterstitialAd() {

        // This stays the result when the global ad switch is off or no network qualifies, so
        // callers must handle ADS_NONE.
        MyApplication.AdType selectedAds = MyApplication.AdType.ADS_NONE;

        if (AppPrefs.getAdOpen()) {

            // The map feeds the weighted draw and the list feeds the uniform fallback. Each
            // network is added at most once, so both always hold the same candidates and the same
            // count.
            Map<MyApplication.AdType, Integer> adsMap = new HashMap<>();
            List<MyApplication.AdType> adsList = new ArrayList<>();
            // totalAdsPercentage is the sum of candidate weights, and interval is the running
            // cumulative weight used during the draw.
            double totalAdsPercentage = 0;
            double interval = 0;

            // The shown counter is compared strictly. With a count of 3, shown values 0 to 2
            // qualify and 3 excludes GL; a count of 0 excludes it from the start.
            if (AppPrefs.getGlExtraFlag() && AppPrefs.getGlDisplayInterstitial() && MyApplication.glInterstitialShown < AppPrefs.getGlInterstitialCount()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getGlInterstitialPer());
                adsMap.put(MyApplication.AdType.ADS_GL, AppPrefs.getGlInterstitialPer());
                adsList.add(MyApplication.AdType.ADS_GL);
                new StringBuilder().append("INTERSTITIAL ADS = GL : ").append(AppPrefs.getGlInterstitialPer());
            }

            // FB, MX and UNT follow the same rule, and each uses its own counter and its own
            // count, so one network reaching its cap does not affect the others.
            if (AppPrefs.getFbExtraFlag() && AppPrefs.getFbDisplayInterstitial() && MyApplication.fbInterstitialShown < AppPrefs.getFbInterstitialCount()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getFbInterstitialPer());
                adsMap.put(MyApplication.AdType.ADS_FB, AppPrefs.getFbInterstitialPer());
                adsList.add(MyApplication.AdType.ADS_FB);
                new StringBuilder().append("INTERSTITIAL ADS = FB : ").append(AppPrefs.getFbInterstitialPer());
            }

            if (AppPrefs.getMxExtraFlag() && AppPrefs.getMxDisplayInterstitial() && MyApplication.mxInterstitialShown < AppPrefs.getMxInterstitialCount()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getMxInterstitialPer());
                adsMap.put(MyApplication.AdType.ADS_MX, AppPrefs.getMxInterstitialPer());
                adsList.add(MyApplication.AdType.ADS_MX);
                new StringBuilder().append("INTERSTITIAL ADS = MX : ").append(AppPrefs.getMxInterstitialPer());
            }

            if (AppPrefs.getUntExtraFlag() && AppPrefs.getUntDisplayInterstitial() && MyApplication.untInterstitialShown < AppPrefs.getUntInterstitialCount()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getUntInterstitialPer());
                adsMap.put(MyApplication.AdType.ADS_UNT, AppPrefs.getUntInterstitialPer());
                adsList.add(MyApplication.AdType.ADS_UNT);
                new StringBuilder().append("INTERSTITIAL ADS = UNT : ").append(AppPrefs.getUntInterstitialPer());
            }

            /* random adsType selection */
            if (adsMap.size() > 0) {
                // A single candidate or an all-zero total skips the weighted loop, because
                // dividing by a zero total would give no usable thresholds.
                if (totalAdsPercentage > 0 && adsMap.size() >= 2) {
                    // Math.random() returns a value in [0, 1), which is compared against
                    // cumulative weight divided by the total.
                    double randomNumber = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(randomNumber);
                    // The entry order is HashMap order, but each entry still wins with probability
                    // weight/total. For example, with GL 50, FB 30 and MX 20 visited in that
                    // order, 0.65 fails 0.5, passes 0.8 and picks FB. An entry with weight 0 adds
                    // nothing to interval, so it is never picked here.
                    for (Map.Entry<MyApplication.AdType, Integer> adsEntry : adsMap.entrySet()) {
                        interval = interval + (adsEntry.getValue() * 1.0d);
                        if (randomNumber < (interval / totalAdsPercentage)) {
                            selectedAds = adsEntry.getKey();
                            break;
                        }
                    }
                } else {
                    // nextInt(n) gives each index probability 1/n. With one candidate it always
                    // returns 0; with three zero-weight candidates, each has a one in three
                    // chance.
                    int randomIndex = new Random().nextInt(adsList.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(randomIndex);
                    selectedAds = adsList.get(randomIndex);
                }
            }
        }

        new StringBuilder().append("INTERSTITIAL ADS = ").append(selectedAds.toString());
        return selectedAds;
    }

    /**
     * Only GL, FB and MX are considered. Weights and shown counters are not read, so every enabled
     * native network has an equal chance.
     */
    public static MyApplication.AdType selectNativeAd() {

        MyApplication.AdType selectedAds = MyApplication.AdType.ADS_NONE;

        if (AppPrefs.getAdOpen()) {

            List<MyApplication.AdType> adsList = new ArrayList<>();

            if (AppPrefs.getGlExtraFlag() && AppPrefs.getGlDisplayNative()) {
                adsList.add(MyApplication.AdType.ADS_GL);
            }

            if (AppPrefs.getFbExtraFlag() && AppPrefs.getFbDisplayNative()) {
                adsList.add(MyApplication.AdType.ADS_FB);
            }

            if (AppPrefs.getMxExtraFlag() && AppPrefs.getMxDisplayNative()) {
                adsList.add(MyApplication.AdType.ADS_MX);
            }

            /* random adsType selection */
            if (adsList.size() > 0) {
                // With two candidates, each is picked about half the time, whatever percentages
                // are configured elsewhere.
                int randomIndex = new Random().nextInt(adsList.size());
                new StringBuilder().append("RANDOM INDEX = ").append(randomIndex);
                selectedAds = adsList.get(randomIndex);
            }
        }

        new StringBuilder().append("NATIVE ADS = ").append(selectedAds.toString());
        return selectedAds;
    }

    /**
     * Banner selection uses the weighted scheme of selectInterstitialAd without the shown-counter
     * limit, so a network stays a candidate for as long as its flags are set.
     */
    public static MyApplication.AdType selectBannerAd() {

        MyApplication.AdType selectedAds = MyApplication.AdType.ADS_NONE;

        if (AppPrefs.getAdOpen()) {

            Map<MyApplication.AdType, Integer> adsMap = new HashMap<>();
            List<MyApplication.AdType> adsList = new ArrayList<>();
            double totalAdsPercentage = 0;
            double interval = 0;

            if (AppPrefs.getGlExtraFlag() && AppPrefs.getGlDisplayBanner()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getGlBannerPer());
                adsMap.put(MyApplication.AdType.ADS_GL, AppPrefs.getGlBannerPer());
                adsList.add(MyApplication.AdType.ADS_GL);
                new StringBuilder().append("BANNER ADS = GL : ").append(AppPrefs.getGlBannerPer());
            }

            if (AppPrefs.getFbExtraFlag() && AppPrefs.getFbDisplayBanner()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getFbBannerPer());
                adsMap.put(MyApplication.AdType.ADS_FB, AppPrefs.getFbBannerPer());
                adsList.add(MyApplication.AdType.ADS_FB);
                new StringBuilder().append("BANNER ADS = FB : ").append(AppPrefs.getFbBannerPer());
            }

            if (AppPrefs.getMxExtraFlag() && AppPrefs.getMxDisplayBanner()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getMxBannerPer());
                adsMap.put(MyApplication.AdType.ADS_MX, AppPrefs.getMxBannerPer());
                adsList.add(MyApplication.AdType.ADS_MX);
                new StringBuilder().append("BANNER ADS = MX : ").append(AppPrefs.getMxBannerPer());
            }

            if (AppPrefs.getUntExtraFlag() && AppPrefs.getUntDisplayBanner()) {
                totalAdsPercentage = totalAdsPercentage + (AppPrefs.getUntBannerPer());
                adsMap.put(MyApplication.AdType.ADS_UNT, AppPrefs.getUntBannerPer());
                adsList.add(MyApplication.AdType.ADS_UNT);
                new StringBuilder().append("BANNER ADS = UNT : ").append(AppPrefs.getUntBannerPer());
            }

            new StringBuilder().append("TOTAL WEIGHT = ").append(totalAdsPercentage);
            new StringBuilder().append("LIST SIZE = ").append(adsMap.size());

            /* random adsType selection */
            if (adsMap.size() > 0) {
                // The result is the same as for interstitials: with GL 70 and UNT 30, a random
                // value of 0.72 picks UNT when GL is visited first.
                if (totalAdsPercentage > 0 && adsMap.size() >= 2) {
                    double randomNumber = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(randomNumber);
                    for (Map.Entry<MyApplication.AdType, Integer> adsEntry : adsMap.entrySet()) {
                        interval = interval + (adsEntry.getValue() * 1.0d);
                        if (randomNumber < (interval / totalAdsPercentage)) {
                            selectedAds = adsEntry.getKey();
                            break;
                        }
                    }
                } else {
                    int randomIndex = new Random().nextInt(adsList.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(randomIndex);
                    selectedAds = adsList.get(randomIndex);
                }
            }
        }

        new StringBuilder().append("BANNER ADS = ").append(selectedAds.toString());
        return selectedAds;
    }

    /**
     * Reads the passed config instead of AppPrefs, and does not check getAdOpen(). Each network adds at
     * most one entry: its rewarded type whenever it is enabled and rewarded, otherwise its plain
     * type only when its percentage is above 0.
     */
    public static MyApplication.AdType selectSurpriseAd(SurpriseEvent adconfig) {

        MyApplication.AdType selectedAds = MyApplication.AdType.ADS_NONE;

        // This early check returns ADS_NONE when all four configs are disabled. The argument and
        // each of its four configs must be non-null, because they are dereferenced without checks.
        if (adconfig.getGlConfig().isEnabled() || adconfig.getFbConfig().isEnabled() || adconfig.getMxConfig().isEnabled() || adconfig.getUntConfig().isEnabled()) {

            Map<MyApplication.AdType, Integer> adsMap = new HashMap<>();
            List<MyApplication.AdType> adsList = new ArrayList<>();
            double totalAdsPercentage = 0;
            double interval = 0;

            // The rewarded branch is taken regardless of percentage, so a rewarded network with 0
            // still becomes a candidate.
            if (adconfig.getGlConfig().isEnabled() && adconfig.getGlConfig().isRewarded()) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getGlConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_GL_REWARDS, adconfig.getGlConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_GL_REWARDS);
                new StringBuilder().append("SURPRISE VIDEO ADS = GL_REWARDS : ").append(adconfig.getGlConfig().getPercentage());
            } else if (adconfig.getGlConfig().isEnabled() && !adconfig.getGlConfig().isRewarded() && adconfig.getGlConfig().getPercentage() > 0) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getGlConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_GL, adconfig.getGlConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_GL);
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = GL : ").append(adconfig.getGlConfig().getPercentage());
            }

            if (adconfig.getFbConfig().isEnabled() && adconfig.getFbConfig().isRewarded()) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getFbConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_FB_REWARDS, adconfig.getFbConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_FB_REWARDS);
                new StringBuilder().append("SURPRISE VIDEO ADS = FB_REWARDS : ").append(adconfig.getFbConfig().getPercentage());
            } else if (adconfig.getFbConfig().isEnabled() && !adconfig.getFbConfig().isRewarded() && adconfig.getFbConfig().getPercentage() > 0) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getFbConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_FB, adconfig.getFbConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_FB);
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = FB : ").append(adconfig.getFbConfig().getPercentage());
            }

            if (adconfig.getMxConfig().isEnabled() && adconfig.getMxConfig().isRewarded()) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getMxConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_MX_REWARDS, adconfig.getMxConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_MX_REWARDS);
                new StringBuilder().append("SURPRISE VIDEO ADS = MX_REWARDS : ").append(adconfig.getMxConfig().getPercentage());
            } else if (adconfig.getMxConfig().isEnabled() && !adconfig.getMxConfig().isRewarded() && adconfig.getMxConfig().getPercentage() > 0) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getMxConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_MX, adconfig.getMxConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_MX);
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = MX : ").append(adconfig.getMxConfig().getPercentage());
            }

            if (adconfig.getUntConfig().isEnabled() && adconfig.getUntConfig().isRewarded()) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getUntConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_UNT_REWARDS, adconfig.getUntConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_UNT_REWARDS);
                new StringBuilder().append("SURPRISE VIDEO ADS = UNT_REWARDS : ").append(adconfig.getUntConfig().getPercentage());
            } else if (adconfig.getUntConfig().isEnabled() && !adconfig.getUntConfig().isRewarded() && adconfig.getUntConfig().getPercentage() > 0) {
                totalAdsPercentage = totalAdsPercentage + (adconfig.getUntConfig().getPercentage());
                adsMap.put(MyApplication.AdType.ADS_UNT, adconfig.getUntConfig().getPercentage());
                adsList.add(MyApplication.AdType.ADS_UNT);
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = UNT : ").append(adconfig.getUntConfig().getPercentage());
            }

            /* random adsType selection */
            if (adsMap.size() > 0) {
                // Take a rewarded GL at 0 and a plain FB at 40. The total is 40 with two entries,
                // and GL's threshold stays 0, so FB is always chosen.
                if (totalAdsPercentage > 0 && adsMap.size() >= 2) {
                    double randomNumber = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(randomNumber);
                    for (Map.Entry<MyApplication.AdType, Integer> adsEntry : adsMap.entrySet()) {
                        interval = interval + (adsEntry.getValue() * 1.0d);
                        if (randomNumber < (interval / totalAdsPercentage)) {
                            selectedAds = adsEntry.getKey();
                            break;
                        }
                    }
                } else {
                    // If only a rewarded GL at 0 qualifies, the total is 0 and this fallback
                    // returns ADS_GL_REWARDS.
                    int randomIndex = new Random().nextInt(adsList.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(randomIndex);
                    selectedAds = adsList.get(randomIndex);
                }
            }
        }

        new StringBuilder().append("SURPRISE ADS = ").append(selectedAds.toString());
        return selectedAds;
    }
}
