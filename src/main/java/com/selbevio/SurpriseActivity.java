/*
 * Shows one surprise event passed in the launching intent, counts down to its end time, and lets
 * the user watch an ad and then claim a reward by opening the event link. onCreate reads a
 * SurpriseEvent extra, binds views, fills the texts, registers listeners and starts the countdown.
 * The timer then calls refreshView and updateStepVisibility to switch between the step one and
 * step two layouts and between the alive and expired layouts. Tapping the prompt shows a loader
 * and loads an ad from the network AdSelector picks; the ad callbacks call hideLoader on close or
 * failure, which plays the success animation whose progress reveals step two and a celebration.
 * The claim button checks that the game is installed, opens the link in a WebView or outside the
 * app, and records the claim in the stored visited posts and through ClaimRequest.
 */
package com.selbevio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.NotificationKeys;
import androidx.core.content.ContextCompat;
import androidx.AppUtils;
import androidx.ResponseListener;
import androidx.RequestError;
import androidx.SurpriseEvent;
import androidx.Connectivity;
import androidx.ClaimRequest;
import androidx.AdMobAds;
import androidx.FacebookAds;
import androidx.AdSelector;
import androidx.AppPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.selbevio.cmb.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * JavaScript is switched on for the WebView built in loadWebPage, so the lint warning for that
 * call is suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SurpriseActivity extends BaseActivity {
    private static final String LOG_TAG = SurpriseActivity.class.getSimpleName();
    private static final String ADS_LOG_TAG = SurpriseActivity.class.getSimpleName() + "Ads";
    /**
     * Read once when the class is initialized, so a later change to the stored package is not seen
     * here until the process restarts.
     */
    private static final String GAME_PACKAGE = AppPrefs.getCmPackage();
    /**
     * Static, so it is shared by every instance in the process. loadUnityAd sets it and
     * showUnityRewardAd clears it just before showing, so one request leads to at most one show.
     */
    private static boolean unityRewardPending = false;

    private LottieAnimationView celebrationAnimation;
    private LottieAnimationView successAnimation;
    private RelativeLayout relativeCelebration;
    private TextView tapHereText;
    private RelativeLayout step1Layout;
    private RelativeLayout step2Layout;
    private RelativeLayout loaderLayout;
    private TextView titleText;
    private TextView descriptionText;
    private TextView eventTimeText;
    private ImageView storyImage;
    private Button claimButton;
    private LinearLayout aliveLayout;
    private TextView expiredText;
    private RelativeLayout rowLayout;
    private WebView webView;
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still run against a destroyed
     * activity.
     */
    private CountDownTimer countdownTimer;
    private SurpriseEvent gameData;
    private Context context;
    /**
     * Set to the event id in onCreate; cancelNotification uses it on each onResume to clear the
     * notification that opened this screen.
     */
    private int notificationId;
    /**
     * Guards onCelebrationProgress, whose update listener fires on every frame once progress is
     * past 0.6; without it the fade and celebration would restart on each frame.
     */
    private boolean celebrationShown = false;
    /**
     * True once the end time has passed. refreshView reads it to choose the expired layout, and
     * updateStepVisibility reads it to choose step two.
     */
    private boolean expired = false;
    private boolean lowTimeShown = false;
    /**
     * Filled from gameData in onCreate. A link whose host matches an entry exactly launches the
     * game instead of loading in the WebView, so an entry of a.b does not match sub.a.b.
     */
    private final List<String> allowedHosts = new ArrayList<>();

    /**
     * Runs from the Unity load callback and shows only when a request is pending and the id equals
     * the configured ad unit. A failed show and a completed show both call hideLoader, so the
     * success flow runs either way; starts and clicks are ignored.
     */
    private void showUnityRewardAd(String id) {
        if (unityRewardPending && gameData.getUntConfig().getAdUnitId().equals(id)) {
            // Cleared before showing, so a second load callback for the same placement cannot open
            // a second ad.
            unityRewardPending = false;
            UnityAds.show(this, gameData.getUntConfig().getAdUnitId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    hideLoader();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    hideLoader();
                }
            });
        }
    }

    /**
     * Called by loadWebPage after the link is opened or loaded. It marks the event claimed, stores
     * its id in the visited post list, and sends ClaimRequest. The server answer is only logged,
     * so a failed request still leaves the row shown as read.
     */
    private void recordRewardClaim() {
        // When AppUtils.isVpnActive(context, true) returns true nothing is recorded and the row is not refreshed.
        if (AppUtils.isVpnActive(context, true)) {
            return;
        }

        // The stored list is changed in place below and written back with setVisitedPosts.
        List<String> visitedPosts = AppPrefs.getVisitedPosts();
        // In these cases no claim request is sent; the row is only marked and refreshed. A post id
        // already in the stored list therefore triggers ClaimRequest.send at most once.
        if (!AppPrefs.isLoggedIn() || gameData.isClaimed()
                || visitedPosts.contains(String.valueOf(gameData.getId()))) {
            markClaimedAndRefresh();
            return;
        }

        // Ids of zero or below are never stored, so they never count as visited and every claim
        // for them reaches ClaimRequest.send again.
        if (gameData.getId() > 0) {
            visitedPosts.add(String.valueOf(gameData.getId()));
            AppPrefs.setVisitedPosts(visitedPosts);
        }
        // Set before the request is sent; neither callback changes it back.
        gameData.setClaimed(true);

        ResponseListener claimCallback = new ResponseListener() {
            @Override
            public void onError(RequestError error) {
                // The try blocks keep a null error or response from throwing out of the callback.
                try {
                    AppUtils.log(LOG_TAG, error.getBody());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    AppUtils.log(LOG_TAG, response);
                } catch (Exception ignored) {
                }
            }
        };

        // The id is sent as a string, and markClaimedAndRefresh runs right away without waiting
        // for the response.
        ClaimRequest.send(context, claimCallback, String.valueOf(gameData.getId()));
        markClaimedAndRefresh();
    }

    /**
     * Splits the remaining milliseconds into hours, minutes and seconds. For example, 3,723,500 ms
     * gives 3723 s, so seconds are 3, minutes are 62 mod 60 = 2, and hours are 1, which shows as
     * 01:02:03. Hours are not wrapped, so 30 hours remaining shows as 30:00:00.
     */
    private void updateCountdown(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);
        int hours = (int) (millisUntilFinished / (1000 * 60 * 60));

        String countdown = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        // The R.string.ends_in resource is used as a format pattern with the countdown as its one
        // argument.
        eventTimeText.setText(String.format(getString(R.string.ends_in), countdown));

        // The low colour starts under five minutes: 00:04:59 is drawn in colorTimeLow and 00:05:00
        // in colorTimeHigh.
        if (hours == 0 && minutes < 5) {
            eventTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorTimeLow));
        } else {
            eventTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorTimeHigh));
        }

        // The first tick under two minutes sets lowTimeShown and refreshes the steps, which then
        // show step two.
        if (hours == 0 && minutes < 2 && !lowTimeShown) {
            lowTimeShown = true;
            updateStepVisibility();
        } else if (!lowTimeShown) {
            lowTimeShown = true;
        }
    }

    /**
     * The NotificationManager lookup and cancel are wrapped so that a failure here cannot break
     * onResume.
     */
    private void cancelNotification() {
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(ns);
            if (nMgr != null)
                nMgr.cancel(notificationId);
        } catch (Exception ignored) {
        }
    }

    /**
     * After finishing, System.exit(0) ends the whole process, so other activities and pending ad
     * or network callbacks are dropped with it.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // finishAndRemoveTask needs API 21, so older devices only finish this activity.
            finishAndRemoveTask();
            System.exit(0);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Always removes the loader. Only when online does it detach the tap listener, so no second ad
     * can be requested, and start successAnimation, whose progress listener moves the screen to
     * step two. Offline, the prompt stays so the user can tap again.
     */
    private void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
        if (Connectivity.checkOnline(context)) {
            tapHereText.setOnClickListener(null);
            successAnimation.playAnimation();
            tapHereText.setVisibility(View.GONE);
        }
    }

    /**
     * Handles three cases. An end time in the future updates the text now and then every second.
     * An end time of zero means no end: the text is cleared and the event stays alive. A past end
     * time marks the event expired and shows step two. For example, an end time 90 s away shows
     * 00:01:30 in the low colour, and step two appears at once.
     */
    private void startCountdown() {
        long now = AppUtils.now();
        long expiryMillis = gameData.getEndTime();
        if (expiryMillis != 0 && now < expiryMillis) {
            long countdown = expiryMillis - now;
            // Fills the text at once, before the timer starts ticking.
            updateCountdown(countdown);
            countdownTimer = new CountDownTimer(countdown, 1000L) {
                public void onTick(long millisUntilFinished) {
                    updateCountdown(millisUntilFinished);
                }

                // Only expired and the alive or expired layouts change here; step visibility is
                // left as the ticks set it.
                public void onFinish() {
                    expired = true;
                    refreshView();
                }
            }.start();
        } else if (expiryMillis == 0) {
            eventTimeText.setText("");
            expired = false;
            refreshView();
        } else {
            expired = true;
            refreshView();
            // This branch gets no ticks, so the steps are refreshed here directly.
            updateStepVisibility();
        }
    }

    private void onClaimClicked(View v) {
        claimReward();
    }

    /**
     * Shows the loader and then loads an ad of the selected type. Each load method shows its ad
     * once loaded and relies on its callbacks to call hideLoader. ADS_NONE and unmatched types
     * call hideLoader directly, so the success flow runs with no ad.
     */
    private void onTapHereClicked(View v) {
        loaderLayout.setVisibility(View.VISIBLE);
        if (Connectivity.checkOnline(context)) {
            MyApplication.AdType adType = AdSelector.selectSurpriseAd(gameData);
            if (adType != MyApplication.AdType.ADS_NONE) {
                if (adType == MyApplication.AdType.ADS_GL_REWARDS) {
                    loadAdMobRewarded();
                } else if (adType == MyApplication.AdType.ADS_GL) {
                    loadAdMobInterstitial();
                } else if (adType == MyApplication.AdType.ADS_FB_REWARDS) {
                    loadFacebookRewardedVideo();
                } else if (adType == MyApplication.AdType.ADS_FB) {
                    loadFacebookInterstitial();
                } else if (adType == MyApplication.AdType.ADS_MX_REWARDS) {
                    loadMaxRewarded();
                } else if (adType == MyApplication.AdType.ADS_MX) {
                    loadMaxInterstitial();
                } else if (adType == MyApplication.AdType.ADS_UNT_REWARDS || adType == MyApplication.AdType.ADS_UNT) {
                    loadUnityAd();
                } else {
                    hideLoader();
                }
            } else {
                hideLoader();
            }
        } else {
            // Without the Connectivity.checkOnline check passing, no ad is requested and the loader is taken down
            // straight away.
            loaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replays the tap prompt's click. After hideLoader has cleared that listener, this no longer
     * starts an ad request.
     */
    private void onSuccessAnimationClicked(View v) {
        tapHereText.performClick();
    }

    /**
     * Runs on each frame of successAnimation. The first frame past 0.6 progress shows step two and
     * fades step one out over 300 ms. When the fade ends, it pauses the success animation, hides
     * step one, and plays celebration.json.
     */
    private void onCelebrationProgress(ValueAnimator animation) {
        float p = (float) animation.getAnimatedValue();
        if (p <= 0.6f || celebrationShown) {
            return;
        }
        celebrationShown = true;
        step2Layout.setVisibility(View.VISIBLE);
        step1Layout.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                successAnimation.pauseAnimation();
                step1Layout.setVisibility(View.GONE);
                celebrationAnimation.setAnimation("celebration.json");
                celebrationAnimation.playAnimation();
            }
        });
    }

    /**
     * Runs on each frame of the celebration. Past 0.4 progress it pauses the animation and hides
     * its container. Later frames repeat the same calls and leave the same state.
     */
    private void onRelativeCelebrationProgress(ValueAnimator animation) {
        float p = (float) animation.getAnimatedValue();
        if (p > 0.4f) {
            celebrationAnimation.pauseAnimation();
            relativeCelebration.setVisibility(View.GONE);
        }
    }

    // START Facebook Interstitial
    private void loadFacebookInterstitial() {
        // Initialization is requested on every tap, before each Facebook load.
        FacebookAds.initialize();

        // A new interstitial is built per tap. Load errors and dismissal call hideLoader, as does
        // a load callback that finds the ad not loaded or invalidated.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, gameData.getFbConfig().getAdUnitId());
        interstitialAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                hideLoader();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                hideLoader();
            }
        });

        interstitialAd.loadAd();
    }

    // START Facebook Rewards
    private void loadFacebookRewardedVideo() {
        FacebookAds.initialize();

        // The ad is shown as soon as it loads. Completion is ignored, so hideLoader runs on close
        // whether or not the video finished.
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(this, gameData.getFbConfig().getAdUnitId());
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                hideLoader();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoClosed() {
                hideLoader();
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    // START Admob Interstitial
    private void loadAdMobInterstitial() {
        // The request comes from AdMobAds.newAdRequest. A load failure calls hideLoader without
        // showing anything.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, gameData.getGlConfig().getAdUnitId(), AdMobAds.newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The content callback is attached before the show call, so dismissal or a
                        // failure to show still reaches hideLoader.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                hideLoader();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                hideLoader();
                            }
                        });

                        // Showing goes through SpecialsBridge with this activity as host, not
                        // through the ad object directly.
                        SpecialsBridge.interstitialAdShow(interstitialAd, SurpriseActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideLoader();
                    }
                });
    }
    // END Admob interstitial

    // START Admob Rewards

    private void loadAdMobRewarded() {
        // Unlike the interstitial path, this uses a plain AdRequest built here.
        AdRequest adRequestRewarded = new AdRequest.Builder().build();
        RewardedAd.load(context, gameData.getGlConfig().getAdUnitId(), adRequestRewarded, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideLoader();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                        hideLoader();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

                // The reward listener is empty. The screen moves on when the ad is dismissed,
                // whether or not the reward was earned.
                SpecialsBridge.rewardedAdShow(rewardedAd, SurpriseActivity.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                hideLoader();
            }
        });
    }
    // END Admob Rewards

    // START Applovin Interstitial
    private void loadMaxInterstitial() {
        // A new MAX interstitial is built per tap. isReady is checked on load so a loaded but
        // unusable ad still ends the loader.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(gameData.getMxConfig().getAdUnitId(), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                hideLoader();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                hideLoader();
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                hideLoader();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }
        });

        // Load the first interstitial
        interstitialAd.loadAd();
    }
    // END Applovin Interstitial

    // START Applovin Rewarded
    private void loadMaxRewarded() {
        // setListener is called on every tap before loadAd. Hidden, load-failed and display-failed
        // events call hideLoader, and reward events are ignored.
        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(gameData.getMxConfig().getAdUnitId(), this);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                hideLoader();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                hideLoader();
            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                hideLoader();
            }

            @Override
            public void onRewardedVideoStarted(final MaxAd ad) {
            }

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad) {
            }
        });

        rewardedAd.loadAd();
    }
    // END Applovin Rewarded

    private void loadWebPage(String sURL) {
        // Offline, the loader is removed and nothing else happens. Online, the link either loads
        // in a fresh WebView or opens outside through AppUtils.openUrl, and then the claim is
        // recorded. Any exception is swallowed.
        AppUtils.log("url", sURL);
        try {
            if (Connectivity.checkOnline(context)) {
                if (AppUtils.isVpnActive(context, true)) return;

                // When gameData.isOpenOutside() is true the URL is passed to AppUtils.openUrl instead of being loaded in
                // a WebView.
                if (!gameData.isOpenOutside()) {

                    WebViewClient client = new WebViewClient() {

                        // Returning true stops the WebView from loading the URL itself. A URL with
                        // no host returns false and loads normally. For an allowed host, the
                        // game's launch intent is turned into an ACTION_VIEW intent carrying the
                        // URI. If the game is missing, a toast is shown but true is still
                        // returned, so the WebView does not navigate.
                        private boolean handleUrl(Uri uri) {
                            AppUtils.log("shouldOverrideUrlLoading", "URL : " + uri);
                            String host = uri.getHost();

                            if (host == null) {
                                return false;
                            }

                            AppUtils.log("handleUri", "Host : " + host);
                            if (allowedHosts.contains(host)) {
                                try {
                                    Intent intent = getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
                                    if (intent != null) {
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(uri);
                                        startActivityChecked(SurpriseActivity.this, intent);
                                        AppUtils.log("Finished", "Start App : " + uri);
                                    } else {
                                        SurpriseActivity.this.runOnUiThread(this::showDownloadFirstToast);
                                        AppUtils.log("Finished", "Package Not Found");
                                    }
                                    return true;
                                } catch (Exception e) {
                                    // On failure the loader is removed and false lets the WebView
                                    // load the URL itself.
                                    loaderLayout.setVisibility(View.GONE);
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }

                        private void showDownloadFirstToast() {
                            if (getApplicationContext() != null) {
                                AppUtils.toast(getString(R.string.download_game_first));
                            }
                        }

                        private void showServerErrorToast() {
                            AppUtils.toast(getString(R.string.server_error));
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // The loader stays up until the first page finishes, fails, or gets an
                            // HTTP error.
                            loaderLayout.setVisibility(View.GONE);
                            AppUtils.log(LOG_TAG, "onPageFinished : " + url);
                        }

                        @Override
                        public void onReceivedError(WebView view,
                                                    WebResourceRequest request,
                                                    WebResourceError error) {
                            // This callback also fires for failed subresources on API 23 and up,
                            // so one broken resource can show the server error toast.
                            super.onReceivedError(view, request, error);
                            SurpriseActivity.this.runOnUiThread(this::showServerErrorToast);
                            loaderLayout.setVisibility(View.GONE);
                            AppUtils.log("onReceivedError", "Oh no! : " + error);
                        }

                        @Override
                        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                            super.onReceivedHttpError(view, request, errorResponse);
                            loaderLayout.setVisibility(View.GONE);
                        }

                        // Both overloads send the URL to handleUrl. This string form serves older
                        // API levels, and the request form below serves API 21 and up.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return handleUrl(Uri.parse(url));
                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return handleUrl(request.getUrl());
                        }
                    };

                    // Any earlier WebView is destroyed before a new one is built, so repeated
                    // claims do not keep old instances alive.
                    if (webView != null) webView.destroy();
                    webView = new WebView(this);
                    webView.getSettings().setBuiltInZoomControls(false);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setDisplayZoomControls(false);
                    webView.clearHistory();
                    // Passing true also clears the disk cache, so each load fetches fresh content.
                    webView.clearCache(true);

                    // Enable Javascript
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setSupportZoom(false);

                    // Force links and redirects to open in the WebView instead of in a browser
                    webView.setWebViewClient(client);

                    // The listener returns false, and long clicks are also turned off with haptic
                    // feedback.
                    webView.setOnLongClickListener(SurpriseActivity::onWebLongClick);
                    webView.setLongClickable(false);
                    webView.setHapticFeedbackEnabled(false);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setLoadWithOverviewMode(false);
                    webView.loadUrl(sURL);
                } else {
                    // This opens gameData.getLink(), the same value claimReward passes in as sURL.
                    AppUtils.openUrl(context, gameData.getLink());
                    loaderLayout.setVisibility(View.GONE);
                }

                // The claim is recorded as soon as loading starts, not after the page finishes or
                // the game opens, and it is skipped when the outer check or AppUtils.isVpnActive returns early.
                recordRewardClaim();
            } else {
                loaderLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    // Logs the launch and skips a null intent.
    private static void startActivityChecked(Activity activity, Intent intent) {
        // Logs a fixed call descriptor before each launch.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // START Unity Rewards
    private void loadUnityAd() {
        // Set before initialization, so the check in showUnityRewardAd passes when the placement
        // load completes.
        unityRewardPending = true;

        if (!UnityAds.isInitialized()) {
            // Initialization uses gameData.getUntConfig().a(), while loading and showing use
            // gameData.getUntConfig().b().
            UnityAds.initialize(context, gameData.getUntConfig().getGameId(), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    loadUnityAdPlacement(gameData.getUntConfig().getAdUnitId());
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    hideLoader();
                }
            });
        } else {
            loadUnityAdPlacement(gameData.getUntConfig().getAdUnitId());
        }
    }

    /**
     * Callbacks for other placement ids are ignored, so only this placement can show an ad or
     * remove the loader.
     */
    private void loadUnityAdPlacement(final String placementId) {
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String loadedId) {
                if (placementId.equals(loadedId)) {
                    showUnityRewardAd(placementId);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String failedId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId.equals(failedId)) {
                    hideLoader();
                }
            }
        });
    }
    // END Unity Rewards

    private void updateStepVisibility() {
        // Step one is shown only while the event is not expired and lowTimeShown is false; any
        // other combination shows step two.
        if (!expired && !lowTimeShown) {
            step1Layout.setVisibility(View.VISIBLE);
            step2Layout.setVisibility(View.GONE);
        } else {
            step1Layout.setVisibility(View.GONE);
            step2Layout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshView() {
        // Expired events swap the alive layout for the expired text.
        if (expired) {
            aliveLayout.setVisibility(View.GONE);
            expiredText.setVisibility(View.VISIBLE);
        } else {
            aliveLayout.setVisibility(View.VISIBLE);
            expiredText.setVisibility(View.GONE);
        }

        // gameData.isClaimed() picks the read or unread colour for the row and for the placeholder image
        // below.
        if (!gameData.isClaimed()) {
            rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorListUnread));
        } else {
            rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorListRead));
        }

        // Events with an image already loaded it through Glide in onCreate, so only events with no
        // image get these icons.
        if (gameData.getImage().equals("")) {
            if (!gameData.isClaimed()) {
                storyImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_image_unread));
            } else {
                storyImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_image_read));
            }
        }
    }

    private void claimReward() {
        // The button is disabled during the install check and the start of loading, then enabled
        // again before returning.
        claimButton.setEnabled(false);
        loaderLayout.setVisibility(View.VISIBLE);

        // The claim proceeds only if AppUtils.isInstalled holds and, when gameData.isDeepStoreCheck() is true, AppUtils.isInstalledFromStores also holds;
        // otherwise the loader is removed and a toast is shown.
        if (AppUtils.isInstalled(context, GAME_PACKAGE, gameData.isStoreCheck())
                && (!gameData.isDeepStoreCheck() || AppUtils.isInstalledFromStores(context, GAME_PACKAGE, gameData.getStores()))) {
            loadWebPage(gameData.getLink());
        } else {
            loaderLayout.setVisibility(View.GONE);
            Toast.makeText(context, "Oops, Game Not Found!", Toast.LENGTH_LONG).show();
        }

        claimButton.setEnabled(true);
    }

    private void markClaimedAndRefresh() {
        // Also used on the paths that send no claim request, so the row turns read in every case
        // that reaches recordRewardClaim past the VPN check.
        gameData.setClaimed(true);
        refreshView();
    }

    private static boolean onWebLongClick(View view) {
        // Returns false, so the long click is not consumed here.
        return false;
    }

    private void bindViews() {
        // Must run after setContentView and before any view field is used; onCreate keeps that
        // order.
        celebrationAnimation = findViewById(R.id.celebrationAnimation);
        successAnimation = findViewById(R.id.successAnimation);
        relativeCelebration = findViewById(R.id.relativeCelebration);
        tapHereText = findViewById(R.id.txt_tap_here);
        step1Layout = findViewById(R.id.step1);
        step2Layout = findViewById(R.id.step2);
        loaderLayout = findViewById(R.id.stepLoader);

        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_description);
        eventTimeText = findViewById(R.id.txt_event_time);
        storyImage = findViewById(R.id.img_story);
        claimButton = findViewById(R.id.btn_claim_now);
        aliveLayout = findViewById(R.id.linear_alive);
        expiredText = findViewById(R.id.txt_expired);
        rowLayout = findViewById(R.id.line0);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the loader or step one is visible. Otherwise exitApp ends the
        // process instead of returning to a previous screen.
        if (loaderLayout.getVisibility() == View.VISIBLE || step1Layout.getVisibility() == View.VISIBLE) {
            // can't go back now...
        } else {
            exitApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: set the layout, bind the views, read the event (or exit if there is
        // none), fill the views and listeners, then start the countdown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surprise);

        context = this;

        // INIT
        bindViews();

        try {
            // A failed read or cast is swallowed and leaves gameData null, which the next check
            // turns into an exit.
            if (getIntent().hasExtra(NotificationKeys.surpriseConfigKey()) || getIntent().getSerializableExtra(NotificationKeys.surpriseConfigKey()) != null) {
                gameData = (SurpriseEvent) getIntent().getSerializableExtra(NotificationKeys.surpriseConfigKey());
            }
        } catch (Exception ignored) {
        }

        if (gameData == null) {
            exitApp();
            return;
        }

        celebrationShown = false;
        lowTimeShown = false;
        // The flags are reset before the countdown, which may set them again.
        expired = false;

        notificationId = gameData.getId();
        // Only positive ids are checked against the visited list. For other ids, the claimed flag
        // from the intent is kept.
        if (gameData.getId() > 0) {
            boolean isGameVisited = AppPrefs.getVisitedPosts().contains(String.valueOf(gameData.getId()));
            gameData.setClaimed(isGameVisited);
        }

        titleText.setText(gameData.getTitle());
        descriptionText.setText(gameData.getDescription());
        claimButton.setText(gameData.getButtonText());
        claimButton.setOnClickListener(this::onClaimClicked);

        // Hosts are appended to the empty list of this new instance, and onCreate fills it only
        // once.
        allowedHosts.addAll(gameData.getAllowedHosts());

        // Entries with an image load it here; refreshView sets the placeholder icons only when
        // gameData.getImage() is empty.
        if (!gameData.getImage().equals("")) {
            // The placeholder drawable shows until Glide finishes loading the image.
            Glide.with(context).load(gameData.getImage()).placeholder(R.drawable.abc_vector_material).into(storyImage);
        }

        tapHereText.setOnClickListener(this::onTapHereClicked);
        successAnimation.setOnClickListener(this::onSuccessAnimationClicked);
        // Success plays at 1.5x speed and the celebration at 0.75x; both progress listeners act on
        // fractions of the animation, not on elapsed time.
        successAnimation.setSpeed(1.5f);
        successAnimation.addAnimatorUpdateListener(this::onCelebrationProgress);
        celebrationAnimation.setSpeed(0.75f);
        celebrationAnimation.addAnimatorUpdateListener(this::onRelativeCelebrationProgress);
        // Sets the initial steps; startCountdown may switch to step two right after, for an
        // expired event or one with under two minutes left.
        updateStepVisibility();

        // Start timer and show countdown
        startCountdown();
        // startCountdown calls refreshView only for zero or past end times, so this call covers
        // events with time left.
        refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cancelled on every resume, so the notification also clears when the user comes back to
        // this screen.
        cancelNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching the views after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
