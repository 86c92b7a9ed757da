/*
 * Shows a list of offers fetched from the server and sends each tapped offer through an optional
 * interstitial ad before opening it. fetchConfig posts the request, stores the returned settings
 * in AppPrefs, refills the offers list that OfferAdapter renders, and starts banner and native ads
 * after the first successful response. A tap runs handleOfferClick, launchGame and
 * showInterstitialAd, then one network's loader; its load-failure, show-failure and dismissal
 * callbacks end in dismissProgressDialog plus openOfferPage, which either loads the link in a
 * detached WebView or opens it directly, then records the claim. A splash overlay runs first, and
 * custom popups and back presses wait for it to finish.
 */
package com.selbevio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.NotificationKeys;
import androidx.AppUtils;
import androidx.ServerApi;
import androidx.ResponseListener;
import androidx.RequestError;
import androidx.StringKeys;
import androidx.Offer;
import androidx.SurpriseEvent;
import androidx.Connectivity;
import androidx.DeviceProblemScreen;
import androidx.OfferAdapter;
import androidx.ClaimRequest;
import androidx.AdMobAds;
import androidx.FacebookAds;
import androidx.AdSelector;
import androidx.AppPrefs;
import androidx.MaxAds;
import androidx.ConfigRequest;
import androidx.UnityBannerAds;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.selbevio.cmb.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private static final String LOG_TAG = "MainActivity";
    /**
     * Read from AppPrefs once, when the class is initialized, so launchGame keeps using that value
     * even if a later response stores a different package; handleUri reads AppPrefs.getCmPackage()
     * afresh on each call.
     */
    private static final String gamePackage = AppPrefs.getCmPackage();

    /**
     * Assigned first thing in onCreate and set to null in onBackPressed just before exit; the
     * delayed retries check it for null, so they do nothing once exit has begun.
     */
    private Context context;
    /**
     * Holds the most recent offer WebView so that openOfferPage and onDestroy can destroy it; it
     * is not added to any layout in this class.
     */
    private WebView webView;
    private CountDownTimer splashTimer;
    /**
     * This same list instance is handed to OfferAdapter in onCreate, so parseOffers and
     * recordClaim change what the adapter shows by mutating it in place and then notifying the
     * adapter.
     */
    private final List<Offer> offers = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    /**
     * These three lists are also passed to OfferAdapter in onCreate, and parseOffers empties all
     * three on every reload.
     */
    private final List<NativeAd> facebookNativeAds = new ArrayList<>();
    private final List<com.google.android.gms.ads.nativead.NativeAd> admobNativeAds = new ArrayList<>();
    private final List<MaxNativeAdView> maxNativeAdViews = new ArrayList<>();
    private OfferAdapter offerAdapter;
    private RecyclerView recyclerView;
    private LinearLayout loaderLayout, splashLayout, noticeLayout;
    private ProgressBar splashProgressBar;
    /**
     * Keeps onResume from starting the splash sequence more than once per activity instance.
     */
    private Boolean splashStarted = false;
    private TextView noticeText;
    private ImageView noticeCloseButton;
    /**
     * True from a Unity show call until its failure or completion callback, so a second tap cannot
     * start another Unity ad in the meantime.
     */
    private boolean unityAdShowing = false;
    private RelativeLayout bannerContainer;
    /**
     * Counts banner attempts for the non-AdMob networks; starting at 1, showBannerAds reschedules
     * itself only while the count is below 3, so there are at most three attempts.
     */
    private int bannerRetryCount = 1;
    /**
     * backPressedOnce arms the double-press exit for 2 s. customAdEnabled turns false once a
     * custom popup is shown, which blocks every later popup in this activity.
     */
    private Boolean backPressedOnce = false, customAdEnabled = true;
    /**
     * Arguments of a custom ad that arrived while the splash was still visible; the splash
     * fade-out listener replays them through showCustomAd.
     */
    private String pendingImageUrl = "", pendingPackage = "", pendingUrl = "";
    private Boolean hasPendingCustomAd = false, pendingIsMarket = false;
    /**
     * Timestamp of the latest showCustomAd call that got past the splash check; an image that
     * finishes loading for an older call is ignored.
     */
    private long customAdRequestId;
    /**
     * Makes banner and native ad setup happen only once, after the first successful config
     * response.
     */
    private Boolean dataLoaded = false;
    /**
     * Hosts whose navigation inside the offer WebView is handed over to the game app instead;
     * onResponse refills it only when the response carries a non-empty list.
     */
    private final List<String> blockedHosts = new ArrayList<>();

    // ================= DATA =================

    private void fetchConfig() {
        // Shared by every load path: the first load, menu refresh, pull-to-refresh and the retries
        // all reach this callback through fetchConfig.
        ResponseListener apiCallback = new ResponseListener() {
            @Override
            public void onError(RequestError error) {
                // A cancelled request ends the chain here and schedules no retry.
                if (error.getKind().equals(RequestError.CANCELLED)) {
                    return;
                }
                // Any other error calls loadData(true) after 10 000 ms through retry(), so
                // failures keep retrying until one request succeeds or context has been cleared on
                // exit.
                new Handler().postDelayed(this::retry, 10000);
            }
            private void retry() {
                if (context != null) {
                    loadData(true);
                }
            }

            @Override
            public void onResponse(String resultText) {
                try {
                    AppUtils.log(LOG_TAG, resultText);
                    // A body that is not valid JSON throws here; the outer catch only logs it, so
                    // the list, the settings and the loader stay as they were.
                    JSONObject resultObj = new JSONObject(resultText);
                    // The rest of the parsing runs only when handlePushAction returns true and the
                    // StringKeys.resultKey() flag is true. In every case the spinner is still stopped at the end.
                    if (MyApplication.handlePushAction(context, resultObj)) {
                        if (resultObj.getBoolean(StringKeys.resultKey())) {
                            // Order matters: remote config and session ids are stored before the
                            // offers are parsed, and a missing user id, auth or data field throws
                            // before parseOffers, skipping every later step for this response.
                            MyApplication.applyRemoteConfig(resultObj);
                            MyApplication.storeSessionInfo(resultObj.getString(StringKeys.userIdKey()), resultObj.getString(StringKeys.userAuthKey()));
                            // parseOffers can throw on a malformed offer, and nothing here catches
                            // that, so the settings below and the loader swap at the end are
                            // skipped for this response.
                            parseOffers(resultObj.getJSONArray(StringKeys.dataKey()));
                            try {
                                // Each optional section below has its own try, so a bad field in
                                // one section still lets the others run.
                                if (resultObj.has(StringKeys.myAdsKey()) && customAdEnabled) {
                                    JSONObject myAdsObj = resultObj.getJSONObject(StringKeys.myAdsKey());
                                    if (myAdsObj.getBoolean(StringKeys.adOpKey())) {
                                        // The popup is shown only when the advertised package is
                                        // empty or has no launch intent on this device; when that
                                        // app can be launched, no popup appears.
                                        if (myAdsObj.getString(StringKeys.packageNameParamKey()).equals("") || context.getPackageManager().getLaunchIntentForPackage(myAdsObj.getString(StringKeys.packageNameParamKey())) == null) {
                                            showCustomAd(myAdsObj.getString(StringKeys.imageParamKey()), myAdsObj.getBoolean(StringKeys.isPlaystoreKey()), myAdsObj.getString(StringKeys.packageNameParamKey()), myAdsObj.getString(StringKeys.linkParamKey()));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // A string setting missing from the response is reset to "". The
                                // boolean settings and StringKeys.shareKey() below keep their old value when
                                // absent.
                                if (resultObj.has(StringKeys.facebookSourceKey()))
                                    AppPrefs.setFacebookUrl(resultObj.getString(StringKeys.facebookSourceKey()));
                                else AppPrefs.setFacebookUrl("");
                                if (resultObj.has(StringKeys.instagramSourceKey()))
                                    AppPrefs.setInstagramUrl(resultObj.getString(StringKeys.instagramSourceKey()));
                                else AppPrefs.setInstagramUrl("");
                                if (resultObj.has(StringKeys.twitterSourceKey()))
                                    AppPrefs.setTwitterUrl(resultObj.getString(StringKeys.twitterSourceKey()));
                                else AppPrefs.setTwitterUrl("");
                                if (resultObj.has(StringKeys.youtubeSourceKey()))
                                    AppPrefs.setYoutubeUrl(resultObj.getString(StringKeys.youtubeSourceKey()));
                                else AppPrefs.setYoutubeUrl("");

                                if (resultObj.has(StringKeys.gamePsKey()))
                                    AppPrefs.setPlayStore(resultObj.getBoolean(StringKeys.gamePsKey()));

                                // A value of the wrong type makes getBoolean or getString throw,
                                // which skips every setting after it in this try while the ones
                                // before it stay stored.
                                if (resultObj.has(StringKeys.isCopyKey()))
                                    AppPrefs.setCopied(resultObj.getBoolean(StringKeys.isCopyKey()));

                                if (resultObj.has(StringKeys.shareKey()))
                                    AppPrefs.setShareMessage(resultObj.getString(StringKeys.shareKey()));

                                if (resultObj.has(StringKeys.adOpenKey()))
                                    AppPrefs.setAdOpen(resultObj.getBoolean(StringKeys.adOpenKey()));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Unlike the block above, these three always write: a missing key
                                // stores false or an empty notice. invalidateOptionsMenu then
                                // makes onCreateOptionsMenu run again, so the menu items and the
                                // notice banner follow the new values.
                                AppPrefs.setSurpriseMenu(resultObj.has(StringKeys.surpriseMenuKey()) && resultObj.getBoolean(StringKeys.surpriseMenuKey()));
                                AppPrefs.setPlayStoreDeep(resultObj.has(StringKeys.gamePsDeepKey()) && resultObj.getBoolean(StringKeys.gamePsDeepKey()));
                                AppPrefs.setNotice(resultObj.has(StringKeys.noticeKey())?resultObj.getString(StringKeys.noticeKey()):"");
                                invalidateOptionsMenu();

                            } catch (Exception e) {
                            }
                            try {
                                // An absent or empty array keeps the previous host list; a
                                // non-empty one replaces it completely after the clear.
                                if (resultObj.has(StringKeys.hostKey()) && resultObj.getJSONArray(StringKeys.hostKey()).length() > 0) {
                                    blockedHosts.clear();
                                    for (int i = 0; i < resultObj.getJSONArray(StringKeys.hostKey()).length(); i++) {
                                        blockedHosts.add(resultObj.getJSONArray(StringKeys.hostKey()).getString(i));
                                    }
                                }
                            } catch (Exception e) {
                            }
                            try {
                                if (resultObj.has(StringKeys.storeKey()) && resultObj.getJSONArray(StringKeys.storeKey()).length() > 0) {
                                    List<String> storeList = new ArrayList<>();
                                    for (int i = 0; i < resultObj.getJSONArray(StringKeys.storeKey()).length(); i++) {
                                        // Store entries are lower-cased before saving, for example
                                        // "StoreA" is stored as "storea"; as with the hosts, an
                                        // empty array keeps the saved list.
                                        storeList.add(resultObj.getJSONArray(StringKeys.storeKey()).getString(i).toLowerCase());
                                    }
                                    AppPrefs.setStoreList(storeList);
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // dataLoaded flips only after both calls return, so an exception
                                // in either one leaves it false and the next successful response
                                // tries the ad setup again.
                                if (!dataLoaded) {

                                    showBannerAds();
                                    showNativeAds();
                                    dataLoaded = true;

                                }
                            } catch (Exception e) {
                            }
                            // Reached only on a successful response: the list replaces the
                            // full-screen loader. If the first load fails, the loader stays
                            // visible while the retries run.
                            refreshLayout.setVisibility(View.VISIBLE);
                            loaderLayout.setVisibility(View.GONE);

                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                refreshLayout.setRefreshing(false);
            }
        };
        // Nothing is sent when Connectivity.isOnline(context) is false or AppUtils.isVpnActive(context, true) returns true. No
        // retry is scheduled from here in those cases.
        if (Connectivity.isOnline(context)) {
            if (AppUtils.isVpnActive(context, true)) return;

            ConfigRequest.send(context, apiCallback);
        }
    }

    /**
     * Records a claim at most once per offer id. The id is saved to AppPrefs.getVisitedPosts()'s list before the
     * server call, so it stays claimed whatever the call returns. The matching row is then marked
     * and its g() count goes up by one, for example "12" becomes "13".
     */
    private void recordClaim(Offer offer) {
        // The whole visited list is read from AppPrefs and written back with the new id, so
        // parseOffers marks this offer as claimed on later loads as well.
        List<String> postIds = AppPrefs.getVisitedPosts();
        if (!postIds.contains(offer.getId())) {
            postIds.add(offer.getId());
            AppPrefs.setVisitedPosts(postIds);
            // This callback only logs the body of the reply or of the error; neither case changes
            // the local claim.
            ResponseListener callback = new ResponseListener() {
                @Override
                public void onError(RequestError error) {
                    try {
                        AppUtils.log(LOG_TAG, error.getBody());
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onResponse(String resultText) {
                    try {
                        AppUtils.log(LOG_TAG, resultText);
                    } catch (Exception ex) {
                    }
                }
            };

            ClaimRequest.send(context, callback, offer.getId());

            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).getId().equals(offer.getId())) {
                    offers.get(i).setClaimed(true);
                    // parseInt throws on a non-numeric count; by then the id has been saved and
                    // the request sent, and the exception goes on to the caller's catch.
                    final int currentCount = Integer.parseInt(offers.get(i).getViewCount());
                    offers.get(i).setViewCount(String.valueOf(currentCount + 1));
                    // Only the first row with this id is updated; the break ends the scan, so a
                    // duplicate id further down keeps its old count.
                    offerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void cancelNotification(String notificationId) {
        try {
            // The id string must parse as an int, for example "42" cancels notification 42; a
            // non-numeric id throws NumberFormatException, which is logged, and nothing is
            // cancelled.
            NotificationManager nManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (nManager != null) {
                nManager.cancel(Integer.parseInt(notificationId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUnityInterstitial(Offer offer) {
        // Allows one Unity ad at a time, and only while MyApplication.untInterstitialShown is below AppPrefs.getUntInterstitialCount().
        // The counter rises before show, so a failed show still counts. Otherwise the offer opens
        // without an ad.
        if (!unityAdShowing && UnityAds.isInitialized() && MyApplication.untInterstitialShown < AppPrefs.getUntInterstitialCount()) {
            unityAdShowing = true;
            MyApplication.untInterstitialShown++;
            UnityAds.show(this, AppPrefs.getUntInterstitialId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    unityAdShowing = false;
                    dismissProgressDialog();
                    // Failure and completion both clear the busy flag and continue to the offer,
                    // so each Unity ad that gets shown still leads to the offer page.
                    openOfferPage(offer.getLink(), offer);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String s) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // Runs for any completion state, whether the ad was watched to the end or
                    // skipped.
                    unityAdShowing = false;
                    dismissProgressDialog();
                    openOfferPage(offer.getLink(), offer);
                }
            });
        } else {
            dismissProgressDialog();
            openOfferPage(offer.getLink(), offer);
        }
    }

    private void resetBackPressed() {
        // Called by the 2000 ms delayed post in onBackPressed, so the second press must come
        // within 2 s to exit.
        backPressedOnce = false;
    }

    private void refreshList() {
        // The spinner that comes with the pull is cleared in parseOffers or at the end of
        // onResponse.
        loadData(true);
    }

    private void handleOfferClick(Offer offer) {
        if (Connectivity.checkOnline(context)) {
            launchGame(offer);
        }
    }

    private void hideNotice(View view) {
        noticeLayout.setVisibility(View.GONE);
    }

    private void retryLoadData() {
        // Target of loadData's 5 s retry; once onBackPressed has set context to null, it does
        // nothing.
        if (context != null) {
            loadData(true);
        }
    }

    private void showBannerAds() {
        if (context != null) {
            // AdMob returns after one call, so only the Facebook, Max and Unity banners are
            // retried; with Max chosen, for example, the method runs at 0, 60 and 120 s, and each
            // run picks its network again.
            MyApplication.AdType adType = AdSelector.selectBannerAd();
            if (adType != MyApplication.AdType.ADS_NONE) {
                if (adType == MyApplication.AdType.ADS_GL) {
                    AdMobAds.showBanner(context, bannerContainer);
                    return;
                } else if (adType == MyApplication.AdType.ADS_FB) {
                    FacebookAds.showBanner(context, bannerContainer);
                } else if (adType == MyApplication.AdType.ADS_MX) {
                    MaxAds.showBanner(context, bannerContainer);
                } else if (adType == MyApplication.AdType.ADS_UNT) {
                    UnityBannerAds.show(context, bannerContainer);
                }
                if (bannerRetryCount < 3) {
                    bannerRetryCount++;
                    new Handler().postDelayed(this::showBannerAds, 60000);
                }
            }
        }
    }

    private void showFacebookInterstitial(final Offer offer) {
        // The shown counter goes up right after the load starts, not when the ad appears, so
        // failed loads are counted too.
        FacebookAds.initialize();
        final InterstitialAd interstitialAd = new InterstitialAd(context, AppPrefs.getFbInterstitialId());
        interstitialAd.buildLoadAdConfig()
                .withAdListener(new AbstractAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        dismissProgressDialog();
                        openOfferPage(offer.getLink(), offer);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        // An ad that loaded but is already invalidated is not shown; the offer
                        // opens at once instead.
                        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                            interstitialAd.show();
                        } else {
                            dismissProgressDialog();
                            openOfferPage(offer.getLink(), offer);
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // A new InterstitialAd is built on every call, and this one is destroyed
                        // on dismissal before the offer opens.
                        interstitialAd.destroy();
                        dismissProgressDialog();
                        openOfferPage(offer.getLink(), offer);
                    }
                });
        interstitialAd.loadAd();
        MyApplication.fbInterstitialShown++;
    }

    /**
     * OfferInterstitialLoadCallback handles the result and opens the offer afterwards.
     * counterE counts requests.
     */
    private void showAdMobInterstitial(Offer offer) {
        // The counter rises as soon as the request is sent, before the result arrives;
        // OfferInterstitialLoadCallback either shows the ad and leaves dismissal to
        // OfferInterstitialContentCallback or opens the offer on a failed load.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, AppPrefs.getGlInterstitialId(), AdMobAds.newAdRequest(), new OfferInterstitialLoadCallback(this, offer));
        MyApplication.glInterstitialShown++;
    }

    /**
     * Picks the network from AdSelector.selectInterstitialAd(). Every path that does not start an ad, including an exception,
     * closes the dialog and opens the offer directly.
     */
    private void showInterstitialAd(final Offer offer) {
        try {
            // An exception while choosing the network or starting its load goes to the catch
            // below, so the dialog that launchGame opened gets closed there.
            final MyApplication.AdType adType = AdSelector.selectInterstitialAd();
            if (context != null && adType != MyApplication.AdType.ADS_NONE) {
                if (adType == MyApplication.AdType.ADS_GL) {
                    showAdMobInterstitial(offer);
                } else if (adType == MyApplication.AdType.ADS_FB) {
                    showFacebookInterstitial(offer);
                } else if (adType == MyApplication.AdType.ADS_MX) {
                    showMaxInterstitial(offer);
                } else if (adType == MyApplication.AdType.ADS_UNT) {
                    showUnityAd(offer);
                } else {
                    dismissProgressDialog();
                    openOfferPage(offer.getLink(), offer);
                }
            } else {
                dismissProgressDialog();
                openOfferPage(offer.getLink(), offer);
            }
        } catch (Exception ex) {
            dismissProgressDialog();
            openOfferPage(offer.getLink(), offer);
        }
    }

    private void showMaxInterstitial(final Offer offer) {
        // A new MaxInterstitialAd is built with this activity on every tap; like the other
        // networks, it is counted when the load starts.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(AppPrefs.getMxInterstitialId(), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // isReady is checked again before showing; if the ad is not ready, the offer opens
                // at once.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    dismissProgressDialog();
                    openOfferPage(offer.getLink(), offer);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialAd.destroy();
                dismissProgressDialog();
                openOfferPage(offer.getLink(), offer);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                dismissProgressDialog();
                openOfferPage(offer.getLink(), offer);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                dismissProgressDialog();
                openOfferPage(offer.getLink(), offer);
            }
        });
        interstitialAd.loadAd();
        MyApplication.mxInterstitialShown++;
    }

    private void showNativeAds() {
        // There is no Unity branch here, so ADS_UNT loads no native ads, the same as ADS_NONE.
        final MyApplication.AdType adType = AdSelector.selectNativeAd();
        if (adType != MyApplication.AdType.ADS_NONE) {
            if (adType == MyApplication.AdType.ADS_GL) {
                AdMobAds.loadNativeAds(context, offerAdapter);
            } else if (adType == MyApplication.AdType.ADS_FB) {
                FacebookAds.loadNativeAds(context, offerAdapter);
            } else if (adType == MyApplication.AdType.ADS_MX) {
                // Max is given the activity itself and the other two networks the stored context;
                // since onCreate sets context to this, both are the same object.
                MaxAds.loadNativeAds(this, offerAdapter);
            }
        }
    }

    /**
     * When offer.isDirectOpen() is true, the offer goes to AppUtils.openUrl and is claimed at once. Otherwise its link loads
     * in a WebView that is not attached to any layout here. A navigation to a blocked host is
     * redirected into the game app, and only then is the claim recorded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    final void openOfferPage(String url, Offer offer) {
        AppUtils.log("url", url);
        try {
            // Nothing happens when offline or when AppUtils.canOpenOffer refuses; each caller has
            // already closed its own progress dialog before calling.
            if (Connectivity.checkOnline(context)) {
                if (AppUtils.canOpenOffer(context, recyclerView)) {
                    if (!offer.isDirectOpen()) {
                        // A new please-wait dialog covers the page load; it is closed by
                        // onPageFinished, onReceivedError, onReceivedHttpError or a blocked-host
                        // redirect.
                        showProgress(getString(R.string.please_wait), false);
                        WebViewClient client = new WebViewClient() {

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                dismissProgressDialog();
                                AppUtils.log(LOG_TAG, "onPageFinished : " + url);
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                // A failed load shows the server-error toast on the main thread
                                // and logs the error.
                                runOnUiThread(this::showServerError);
                                dismissProgressDialog();
                                AppUtils.log("onReceivedError", "Oh no! : " + error);
                            }

                            @Override
                            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                super.onReceivedHttpError(view, request, errorResponse);
                                dismissProgressDialog();
                            }

                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                // Both overloads send the URL to handleUri, so the blocked-host
                                // rule applies whichever one the WebView calls.
                                return handleUri(request.getUrl());
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return handleUri(Uri.parse(url));
                            }

                            private boolean handleUri(Uri uri) {
                                AppUtils.log("shouldOverrideUrlLoading", "URL : " + uri);
                                // Returning true stops the WebView from loading the URL and false
                                // lets it continue; a URI without a host, such as about:blank, is
                                // always allowed.
                                final String host = uri.getHost();
                                if (host != null) {
                                    AppUtils.log("handleUri", "Host : " + host);
                                    if (blockedHosts.contains(host)) {
                                        try {
                                            dismissProgressDialog();
                                            // The launch intent of the AppPrefs.getCmPackage() package is turned
                                            // into ACTION_VIEW with this URL, so that app receives
                                            // the link. The claim is recorded only after
                                            // startActivity returns.
                                            Intent intent = getPackageManager().getLaunchIntentForPackage(AppPrefs.getCmPackage());
                                            if (intent != null) {
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(uri);
                                                startActivity(intent);
                                                recordClaim(offer);
                                                AppUtils.log("Finished", "Start App : " + uri);
                                            } else {
                                                // The blocked page is still not loaded; when the
                                                // game app has no launch intent, a toast asks for
                                                // the download.
                                                runOnUiThread(this::showDownloadPrompt);
                                            }
                                            return true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // If starting the app throws, returning false lets the
                                            // WebView load the blocked URL itself.
                                            return false;
                                        }
                                    }
                                }
                                return false;
                            }

                            private void showDownloadPrompt() {
                                if (getApplicationContext() != null) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.download_coin_master_app), Toast.LENGTH_LONG).show();
                                }
                            }

                            private void showServerError() {
                                Toast.makeText(getApplicationContext(), getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }
                        };
                        // A new WebView is created per call; the previous one is destroyed.
                        if (webView != null) webView.destroy();
                        webView = new WebView(this);
                        // All settings are applied before loadUrl; history and cache are cleared
                        // so each offer starts without leftovers from the page before.
                        webView.getSettings().setBuiltInZoomControls(false);
                        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.clearHistory();
                        webView.clearCache(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setSupportZoom(true);
                        webView.setWebViewClient(client);
                        // Long presses are consumed and haptic feedback is turned off, so no
                        // selection or context menu appears.
                        webView.setOnLongClickListener(view -> true);
                        webView.setLongClickable(false);
                        webView.setHapticFeedbackEnabled(false);
                        webView.getSettings().setUseWideViewPort(false);
                        webView.getSettings().setLoadWithOverviewMode(false);
                        // The page is never put on screen; the client callbacks above are the only
                        // effects of the load.
                        webView.loadUrl(url);
                    } else {
                        // Direct offers skip the WebView and the please-wait dialog, and are
                        // claimed as soon as openUrl returns.
                        AppUtils.openUrl(context, offer.getLink());
                        recordClaim(offer);
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Initializes Unity Ads on first use. If initialization fails, the flow falls through to the
     * offer; if it succeeds, placement AppPrefs.getUntInterstitialId() is loaded.
     */
    private void showUnityAd(final Offer offer) {

        if (!UnityAds.isInitialized()) {
            // The game id comes from AppPrefs.getUntExtraText(), and the false argument turns test
            // mode off.
            UnityAds.initialize(context, AppPrefs.getUntExtraText(), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    dismissProgressDialog();
                    openOfferPage(offer.getLink(), offer);
                }

                @Override
                public void onInitializationComplete() {
                    loadUnityAd(offer);
                }
            });
        } else {
            loadUnityAd(offer);
        }
    }

    private void loadUnityAd(Offer offer) {
        UnityAds.load(AppPrefs.getUntInterstitialId(), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Callbacks for any other placement id are ignored, so a stray load result neither
                // shows an ad nor opens the offer.
                if (AppPrefs.getUntInterstitialId().equals(placementId)) {
                    showUnityInterstitial(offer);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (AppPrefs.getUntInterstitialId().equals(placementId)) {
                    dismissProgressDialog();
                    openOfferPage(offer.getLink(), offer);
                }
            }

        });
    }

    /**
     * Replaces all offers and clears the native ad lists. Ids already in AppPrefs.getVisitedPosts() mark offers as
     * claimed. The StringKeys.directOpenKey() flag is true only when the field is present and equals "1". A missing
     * required field throws, and the offers before it stay in the list.
     */
    private void parseOffers(JSONArray offersArray) throws Exception {
        // The native ad lists are emptied along with the offers on every reload, while
        // showNativeAds runs only after the first successful response.
        offers.clear();
        facebookNativeAds.clear();
        admobNativeAds.clear();
        maxNativeAdViews.clear();
        List<String> postIds = AppPrefs.getVisitedPosts();
        for (int i = 0; i < offersArray.length(); i++) {
            JSONObject object = offersArray.getJSONObject(i);
            offers.add(new Offer(
                    object.getString(StringKeys.cmIdKey()),
                    object.getString(StringKeys.titleKey()),
                    object.getString(StringKeys.createdAtKey()),
                    object.getString(StringKeys.linkKey()),
                    postIds.contains(object.getString(StringKeys.cmIdKey())),
                    object.getString(StringKeys.viewCountKey()),
                    object.has(StringKeys.directOpenKey())
                            && object.getString(StringKeys.directOpenKey()).equals("1")
            ));
        }
        // The adapter is notified and the list scrolled to the top only while a pull or menu
        // refresh is in progress; this also stops the spinner before onResponse does.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            recyclerView.smoothScrollToPosition(0);
            offerAdapter.notifyDataSetChanged();
        }
    }

    // ================= CUSTOM AD =================
    private void showCustomAd(final String imageUrl, final Boolean isMarket,
                              final String packageName, final String url) {

        if (!customAdEnabled) {
            return;
        }

        // Defer the popup until the splash screen has been hidden
        if (splashLayout == null || splashLayout.getVisibility() != View.GONE) {
            hasPendingCustomAd = true;
            pendingImageUrl = imageUrl;
            pendingIsMarket = isMarket;
            pendingPackage = packageName;
            pendingUrl = url;
            // While the splash is up, the image is only preloaded into Glide's cache; the popup
            // itself is built later, when the splash listener replays this call.
            Glide.with(context).load(imageUrl).preload();
            return;
        }

        // The time in milliseconds is the request id, and only the latest call's id matches when a
        // bitmap arrives.
        final long requestId = new Date().getTime();
        customAdRequestId = requestId;

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        AppUtils.log("MyAds", "my id = " + customAdRequestId);
                        AppUtils.log("MyAds", "this id = " + requestId);

                        // A newer showCustomAd call has replaced this one, so this bitmap is
                        // dropped.
                        if (requestId != customAdRequestId) {
                            return;
                        }

                        // Set before the dialog is built, so any later call, including the pending
                        // replay, returns at the first check.
                        customAdEnabled = false;

                        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        if (inflater == null) return;

                        @SuppressLint("InflateParams")
                        final View popupView = inflater.inflate(R.layout.dialog_my_custom_ads, null, false);
                        final ImageView imgAds = popupView.findViewById(R.id.img_ads);
                        final ImageView imgClose = popupView.findViewById(R.id.img_close);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(popupView);
                        final AlertDialog dialog = builder.create();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The window background is made transparent so the custom layout sets
                            // the popup's look, and PopupAnimation is used for its window
                            // animations.
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
                        }
                        // Back dismisses the popup but taps outside it do not; the close image
                        // dismisses it as well.
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        imgAds.setImageBitmap(resource);
                        imgAds.setOnClickListener(view -> {
                            try {
                                if (isMarket) {
                                    final Uri uri = Uri.parse("market://details?id=" + packageName);
                                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    // The store opens in a separate task and is not kept in the
                                    // history.
                                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    try {
                                        context.startActivity(myAppLinkToMarket);
                                    } catch (ActivityNotFoundException ex) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                    }
                                } else {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        // Tapping the ad image does not dismiss the dialog; only the close image
                        // or back does.
                        imgClose.setOnClickListener(view -> dialog.dismiss());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    // ===== Surprise Screen =================
    private void openSurpriseScreen() {
        // Builds a SurpriseEvent config here with fixed texts and position 0. Each network's SurpriseEvent.AdConfig is enabled
        // only when both of its AppPrefs flags are true.
        final int position = 0;
        final SurpriseEvent.AdConfig gla, fba, mxa, unta;

        gla = new SurpriseEvent.AdConfig();
        fba = new SurpriseEvent.AdConfig();
        mxa = new SurpriseEvent.AdConfig();
        unta = new SurpriseEvent.AdConfig();

        gla.setEnabled(AppPrefs.getGlExtraFlag() && AppPrefs.getGlDisplayInterstitial());
        fba.setEnabled(AppPrefs.getFbExtraFlag() && AppPrefs.getFbDisplayInterstitial());
        mxa.setEnabled(AppPrefs.getMxExtraFlag() && AppPrefs.getMxDisplayInterstitial());
        unta.setEnabled(AppPrefs.getUntExtraFlag() && AppPrefs.getUntDisplayInterstitial());

        gla.setRewarded(false);
        fba.setRewarded(false);
        mxa.setRewarded(false);
        unta.setRewarded(false);

        unta.setGameId(AppPrefs.getUntExtraText());

        gla.setAdUnitId(AppPrefs.getGlInterstitialId());
        fba.setAdUnitId(AppPrefs.getFbInterstitialId());
        mxa.setAdUnitId(AppPrefs.getMxInterstitialId());
        unta.setAdUnitId(AppPrefs.getUntInterstitialId());

        // Each network gets its own interstitial percentage and unit id, rewarded is off for all
        // four, and only Unity also needs a game id.
        gla.setPercentage(AppPrefs.getGlInterstitialPer());
        fba.setPercentage(AppPrefs.getFbInterstitialPer());
        mxa.setPercentage(AppPrefs.getMxInterstitialPer());
        unta.setPercentage(AppPrefs.getUntInterstitialPer());

        final SurpriseEvent config;
        // 10 × 60 × 1000 = 600000 ms, so the event ends ten minutes after AppUtils.now().
        final long endTime = AppUtils.now() + (10 * 60 * 1000);
        // The title, description, button and expiry texts are fixed literals, and both lists start
        // empty.
        config = new SurpriseEvent(position, endTime, "Event Title", "This is event description", "", "Claim Now", "This offer has been expired!", "", false, true, true, new ArrayList<>(), new ArrayList<>(), gla, fba, mxa, unta);
        final Intent intent;
        intent = new Intent(context, SurpriseActivity.class);
        // Position 0 is also passed as the notification id extra, and the config goes in its own
        // extra.
        intent.putExtra(NotificationKeys.notificationIdKey(), position);
        intent.putExtra(NotificationKeys.surpriseConfigKey(), config);
        startActivity(intent);
    }

    private void bindViews() {
        splashLayout = findViewById(R.id.linear_splash);
        splashProgressBar = findViewById(R.id.loadingProgressBar);
        loaderLayout = findViewById(R.id.linearDataLoader);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.postListView);
        noticeLayout = findViewById(R.id.linear_notice);
        noticeText = findViewById(R.id.txt_note);
        noticeCloseButton = findViewById(R.id.img_note_close);
        bannerContainer = findViewById(R.id.adView);
        // The loader shows and the list hides until the first successful config response swaps
        // them in onResponse.
        this.loaderLayout.setVisibility(View.VISIBLE);
        this.refreshLayout.setVisibility(View.GONE);
    }

    /**
     * The ad-then-offer flow runs only when AppUtils.isInstalled(..., AppPrefs.isPlayStore()) passes and, if AppPrefs.isPlayStoreDeep() is set,
     * AppUtils.isDeepStoreInstall passes too. Otherwise it calls DeviceProblemScreen.open or shows a toast. On every path, the notification
     * with the offer's id is cancelled.
     */
    public void launchGame(Offer offer) {
        if (AppUtils.isInstalled(context, gamePackage, AppPrefs.isPlayStore()) && (!AppPrefs.isPlayStoreDeep() || AppUtils.isDeepStoreInstall(context, gamePackage))) {
            if (Connectivity.checkOnline(context)) {
                // The dialog opened here stays up until an ad callback or a no-ad branch calls
                // dismissProgressDialog.
                showProgress(getString(R.string.please_wait), false);
                showInterstitialAd(offer);
            }
        } else {
            if (AppUtils.isInstalled(context, gamePackage, false)) {
                DeviceProblemScreen.open(context);
            } else {
                AppUtils.toast(getString(R.string.game_not_found));
            }
        }
        // Runs right after the ad flow has started, not when it ends, and also when checkOnline
        // failed and nothing was started.
        cancelNotification(offer.getId());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main_list);
        // Set before anything else so the login redirect and every later helper can use it.
        context = this;

        // Until AppPrefs.isLoggedIn() is true, the screen redirects and finishes. The return keeps the rest of
        // onCreate from running.
        if (!AppPrefs.isLoggedIn()) {
            startActivity(new Intent(context, AcceptTermPrivacyActivity.class));
            this.finish();
            return;
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        bindViews();
        refreshLayout.setColorSchemeResources(R.color.swipeRefreshColor);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshBGColor);
        refreshLayout.setOnRefreshListener(this::refreshList);
        // Pull gestures stay disabled after setup; the menu refresh still drives the spinner
        // through setRefreshing.
        refreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list objects this activity mutates, plus handleOfferClick
        // as its tap handler.
        offerAdapter = new OfferAdapter(this, offers, this::handleOfferClick, facebookNativeAds, admobNativeAds, maxNativeAdViews);
        recyclerView.setAdapter(offerAdapter);
        // false makes the first load check Connectivity.checkOnline instead of Connectivity.isOnline.
        loadData(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_items, menu);
        // Social items appear only for non-empty stored URLs; since fetchConfig resets missing
        // URLs to empty and then rebuilds the menu, a link removed on the server disappears after
        // the next response.
        menu.findItem(R.id.action_facebook).setVisible(!AppPrefs.getFacebookUrl().equals(""));
        menu.findItem(R.id.action_instagram).setVisible(!AppPrefs.getInstagramUrl().equals(""));
        menu.findItem(R.id.action_twitter).setVisible(!AppPrefs.getTwitterUrl().equals(""));
        menu.findItem(R.id.action_youtube).setVisible(!AppPrefs.getYoutubeUrl().equals(""));
        menu.findItem(R.id.action_surprise).setVisible(AppPrefs.isSurpriseMenu());

        // Handle notice display
        if (!AppPrefs.getNotice().trim().equals("")) {
            noticeText.setMovementMethod(LinkMovementMethod.getInstance());
            // The notice is treated as HTML, and LinkMovementMethod makes its links tappable.
            // Closing it only hides the layout until the menu is rebuilt, for example after the
            // next config response.
            noticeText.setText(Html.fromHtml(AppPrefs.getNotice().trim()));
            noticeCloseButton.setOnClickListener(view -> hideNotice(view));
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the splash countdown so its onFinish does not touch the views of a destroyed
        // activity; the offer WebView is destroyed as well.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
        this.finish();
    }

    /**
     * allowRetry picks the connectivity check: Connectivity.isOnline when true, Connectivity.checkOnline when false. When the check
     * fails, a retry runs after 5 s, and it always uses allowRetry true.
     */
    public void loadData(boolean allowRetry) {
        if (allowRetry) {
            if (Connectivity.isOnline(context)) {
                fetchConfig();
            } else {
                // The 5000 ms retry goes through retryLoadData, which calls loadData(true) again
                // only while context is set.
                new Handler().postDelayed(this::retryLoadData, 5000);
            }
        } else {
            if (Connectivity.checkOnline(context)) {
                fetchConfig();
            } else {
                new Handler().postDelayed(this::retryLoadData, 5000);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_facebook:
                AppUtils.openUrl(context, AppPrefs.getFacebookUrl());
                break;
            case R.id.action_twitter:
                AppUtils.openUrl(context, AppPrefs.getTwitterUrl());
                break;
            case R.id.action_rate_us:
                AppUtils.openStorePage(context);
                break;
            case R.id.action_youtube:
                AppUtils.openUrl(context, AppPrefs.getYoutubeUrl());
                break;
            case R.id.action_instagram:
                AppUtils.openUrl(context, AppPrefs.getInstagramUrl());
                break;
            case R.id.action_share:
                AppUtils.share(context, AppPrefs.getShareMessage(), null);
                break;
            case R.id.action_refresh:
                // The spinner is turned on before loading and turned off at once when Connectivity.checkOnline fails.
                refreshLayout.setRefreshing(true);
                if (Connectivity.checkOnline(context)) {
                    // On success the spinner is cleared in parseOffers or onResponse; after a
                    // config error it stays on until a later response arrives.
                    loadData(true);
                } else {
                    refreshLayout.setRefreshing(false);
                }
                break;

            case R.id.action_surprise:
                openSurpriseScreen();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash is visible or before the views are bound; the fade
        // changes only alpha, so back is ignored during it too.
        if (splashLayout == null || splashLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (backPressedOnce) {
            // context is cleared first so pending retries do nothing, and ServerApi.cancelAll runs
            // before System.exit(0) ends the process.
            context = null;
            ServerApi.cancelAll();
            // finishAndRemoveTask exists only from API 21, so older devices just finish the
            // activity.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.finishAndRemoveTask();
                System.exit(0);
            } else {
                this.finish();
                System.exit(0);
            }
        } else {
            backPressedOnce = true;
            Toast toast = Toast.makeText(context, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT);
            toast.show();
            new Handler().postDelayed(this::resetBackPressed, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timeline: a 500 ms delay, then a 3000 ms countdown ticking every 50 ms, then a 500 ms
        // fade, so the list appears about 4 s after the first resume.
        if (!splashStarted) {
            splashStarted = true;
            splashProgressBar.setProgress(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashTimer = new CountDownTimer(3000, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Progress runs from 0 toward 100 over the countdown; with 1500 ms
                            // left, for example, it is 100 - 150000 / 3000 = 50.
                            int i = (int) ((100 - ((millisUntilFinished * 100) / 3000)));
                            splashProgressBar.setProgress(i);
                        }

                        @Override
                        public void onFinish() {
                            // The last tick can come before the bar reaches 100, so onFinish sets
                            // it to full.
                            splashProgressBar.setProgress(100);
                            splashLayout.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // showCustomAd passes its splash check only once the layout is
                                    // GONE, so the pending ad is replayed here and not earlier.
                                    splashLayout.setVisibility(View.GONE);
                                    if (hasPendingCustomAd) {
                                        showCustomAd(pendingImageUrl, pendingIsMarket, pendingPackage, pendingUrl);
                                    }
                                }
                            });
                        }
                    }.start();
                }
            }, 500);
        }
    }

}
