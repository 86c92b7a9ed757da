/*
 * Sets up app-wide state and the helpers that act on server answers: onCreate captures the
 * application context and a private preferences file named after the package, and the static
 * helpers then write through AppPrefs. handlePushAction screens an answer for error statuses,
 * applyRemoteConfig copies the ad settings into AppPrefs, and storeSessionInfo saves the login
 * that handlePushAction can later clear. The four interstitial counters are plain static fields,
 * not preferences, so they start at zero in each new process.
 */
package com.selbevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.AppPrefs;
import androidx.StringKeys;
import androidx.AppUtils;

import org.json.JSONObject;

/**
 * The application: holds the preferences AppPrefs reads, the per-network interstitial counters and
 * the handling shared by every server answer.
 */
public class MyApplication extends Application {

    /**
     * Static so code without a context can reach the settings; it stays null until onCreate has
     * run.
     */
    public static SharedPreferences preferences;
    /**
     * The application context rather than an activity's, so holding it in a static field keeps no
     * screen alive.
     */
    public static Context appContext;

    /**
     * Interstitial requests made in this process, one counter per network; AdSelector caps each network
     * at its configured count.
     */
    public static int glInterstitialShown = 0, fbInterstitialShown = 0, mxInterstitialShown = 0, untInterstitialShown = 0;

    /**
     * ADS_NONE means no network was chosen; each network appears twice, once plain and once with
     * the _REWARDS suffix for its rewarded variant.
     */
    public enum AdType {
        ADS_NONE, ADS_GL, ADS_FB, ADS_MX, ADS_UNT, ADS_GL_REWARDS, ADS_FB_REWARDS, ADS_MX_REWARDS, ADS_UNT_REWARDS
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppPrefs is first used: its static editor is made from these preferences.
        appContext = getApplicationContext();
        // MODE_PRIVATE keeps the file readable only by this app, and its contents survive
        // restarts.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    /**
     * Returns false when the answer carries one of the server statuses (204, 401, 404, 500, 503):
     * its message is shown, and a 401 also ends the session and returns to the terms screen.
     * Any other answer returns true, so the caller goes on.
     */
    public static boolean handlePushAction(Context context, JSONObject response) {
        // A missing code reads as the empty string; for example {"result":true} has no code and
        // returns true.
        String code = response.optString(StringKeys.codeKey(), "");
        if (!code.equals(StringKeys.noContentStatusKey()) && !code.equals(StringKeys.unauthorizedStatusKey())
                && !code.equals(StringKeys.notFoundStatusKey()) && !code.equals(StringKeys.serverErrorStatusKey())
                && !code.equals(StringKeys.serviceUnavailableStatusKey())) {
            return true;
        }
        // An empty message shows no toast, but the status still makes the method return false.
        String message = response.optString(StringKeys.messageKey(), "");
        if (!message.equals("")) {
            AppUtils.toast(message);
        }
        // Only a 401 clears the login; the null check still lets a caller without a context get
        // the toast and the false result.
        if (code.equals(StringKeys.unauthorizedStatusKey()) && context != null) {
            AppPrefs.setLoggedIn(false);
            // NEW_TASK is required when the context is not an activity, such as the application;
            // CLEAR_TASK drops the whole back stack, so Back cannot return to signed-in screens.
            context.startActivity(new Intent(context, AcceptTermPrivacyActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        return false;
    }

    /**
     * Stores the global ad switch and each network's block (gl_ads, fb_ads, mx_ads, unt_ads).
     * A block or field that is absent keeps the stored value.
     */
    public static void applyRemoteConfig(JSONObject response) {
        // The has check is needed because optBoolean alone would turn a missing key into false; a
        // present value that is not a boolean or "true"/"false" text is still stored as false.
        if (response.has(StringKeys.adOpenKey())) {
            AppPrefs.setAdOpen(response.optBoolean(StringKeys.adOpenKey()));
        }
        // optJSONObject gives null both when the key is absent and when it holds something other
        // than an object, so a malformed block is skipped as a whole.
        JSONObject gl = response.optJSONObject(StringKeys.glAdsKey());
        if (gl != null) {
            // The same open key that drives the global switch is read again inside each block and
            // stored as that network's own flag.
            if (gl.has(StringKeys.adOpenKey())) AppPrefs.setGlExtraFlag(gl.optBoolean(StringKeys.adOpenKey()));
            if (gl.has(StringKeys.bannerKey())) AppPrefs.setGlDisplayBanner(gl.optBoolean(StringKeys.bannerKey()));
            if (gl.has(StringKeys.bannerBorKey())) AppPrefs.setGlDisplayBannerBorder(gl.optBoolean(StringKeys.bannerBorKey()));
            if (gl.has(StringKeys.bannerIdKey())) AppPrefs.setGlBannerId(gl.optString(StringKeys.bannerIdKey()));
            // optInt also accepts numeric strings, and an unreadable value becomes 0, which is
            // then stored because has already returned true.
            if (gl.has(StringKeys.bannerPerKey())) AppPrefs.setGlBannerPer(gl.optInt(StringKeys.bannerPerKey()));
            if (gl.has(StringKeys.interstitialKey())) AppPrefs.setGlDisplayInterstitial(gl.optBoolean(StringKeys.interstitialKey()));
            if (gl.has(StringKeys.interstitialIdKey())) AppPrefs.setGlInterstitialId(gl.optString(StringKeys.interstitialIdKey()));
            // The count read here is the per-process cap on interstitials for this network that is
            // compared with glInterstitialShown.
            if (gl.has(StringKeys.interstitialCountKey())) AppPrefs.setGlInterstitialCount(gl.optInt(StringKeys.interstitialCountKey()));
            if (gl.has(StringKeys.interstitialPerKey())) AppPrefs.setGlInterstitialPer(gl.optInt(StringKeys.interstitialPerKey()));
            if (gl.has(StringKeys.nativeKey())) AppPrefs.setGlDisplayNative(gl.optBoolean(StringKeys.nativeKey()));
            if (gl.has(StringKeys.nativeBorKey())) AppPrefs.setGlDisplayNativeBorder(gl.optBoolean(StringKeys.nativeBorKey()));
            if (gl.has(StringKeys.nativeCountKey())) AppPrefs.setGlNativeCount(gl.optInt(StringKeys.nativeCountKey()));
            if (gl.has(StringKeys.nativeIdKey())) AppPrefs.setGlNativeId(gl.optString(StringKeys.nativeIdKey()));
        }
        JSONObject fb = response.optJSONObject(StringKeys.fbAdsKey());
        if (fb != null) {
            if (fb.has(StringKeys.adOpenKey())) AppPrefs.setFbExtraFlag(fb.optBoolean(StringKeys.adOpenKey()));
            if (fb.has(StringKeys.bannerKey())) AppPrefs.setFbDisplayBanner(fb.optBoolean(StringKeys.bannerKey()));
            if (fb.has(StringKeys.bannerBorKey())) AppPrefs.setFbDisplayBannerBorder(fb.optBoolean(StringKeys.bannerBorKey()));
            if (fb.has(StringKeys.bannerIdKey())) AppPrefs.setFbBannerId(fb.optString(StringKeys.bannerIdKey()));
            if (fb.has(StringKeys.bannerPerKey())) AppPrefs.setFbBannerPer(fb.optInt(StringKeys.bannerPerKey()));
            if (fb.has(StringKeys.interstitialKey())) AppPrefs.setFbDisplayInterstitial(fb.optBoolean(StringKeys.interstitialKey()));
            if (fb.has(StringKeys.interstitialIdKey())) AppPrefs.setFbInterstitialId(fb.optString(StringKeys.interstitialIdKey()));
            if (fb.has(StringKeys.interstitialCountKey())) AppPrefs.setFbInterstitialCount(fb.optInt(StringKeys.interstitialCountKey()));
            if (fb.has(StringKeys.interstitialPerKey())) AppPrefs.setFbInterstitialPer(fb.optInt(StringKeys.interstitialPerKey()));
            if (fb.has(StringKeys.nativeKey())) AppPrefs.setFbDisplayNative(fb.optBoolean(StringKeys.nativeKey()));
            if (fb.has(StringKeys.nativeBorKey())) AppPrefs.setFbDisplayNativeBorder(fb.optBoolean(StringKeys.nativeBorKey()));
            if (fb.has(StringKeys.nativeCountKey())) AppPrefs.setFbNativeCount(fb.optInt(StringKeys.nativeCountKey()));
            if (fb.has(StringKeys.nativeIdKey())) AppPrefs.setFbNativeId(fb.optString(StringKeys.nativeIdKey()));
        }
        JSONObject mx = response.optJSONObject(StringKeys.mxAdsKey());
        if (mx != null) {
            if (mx.has(StringKeys.adOpenKey())) AppPrefs.setMxExtraFlag(mx.optBoolean(StringKeys.adOpenKey()));
            if (mx.has(StringKeys.bannerKey())) AppPrefs.setMxDisplayBanner(mx.optBoolean(StringKeys.bannerKey()));
            if (mx.has(StringKeys.bannerBorKey())) AppPrefs.setMxDisplayBannerBorder(mx.optBoolean(StringKeys.bannerBorKey()));
            if (mx.has(StringKeys.bannerIdKey())) AppPrefs.setMxBannerId(mx.optString(StringKeys.bannerIdKey()));
            if (mx.has(StringKeys.bannerPerKey())) AppPrefs.setMxBannerPer(mx.optInt(StringKeys.bannerPerKey()));
            if (mx.has(StringKeys.interstitialKey())) AppPrefs.setMxDisplayInterstitial(mx.optBoolean(StringKeys.interstitialKey()));
            if (mx.has(StringKeys.interstitialIdKey())) AppPrefs.setMxInterstitialId(mx.optString(StringKeys.interstitialIdKey()));
            if (mx.has(StringKeys.interstitialCountKey())) AppPrefs.setMxInterstitialCount(mx.optInt(StringKeys.interstitialCountKey()));
            if (mx.has(StringKeys.interstitialPerKey())) AppPrefs.setMxInterstitialPer(mx.optInt(StringKeys.interstitialPerKey()));
            if (mx.has(StringKeys.nativeKey())) AppPrefs.setMxDisplayNative(mx.optBoolean(StringKeys.nativeKey()));
            if (mx.has(StringKeys.nativeBorKey())) AppPrefs.setMxDisplayNativeBorder(mx.optBoolean(StringKeys.nativeBorKey()));
            if (mx.has(StringKeys.nativeCountKey())) AppPrefs.setMxNativeCount(mx.optInt(StringKeys.nativeCountKey()));
            if (mx.has(StringKeys.nativeIdKey())) AppPrefs.setMxNativeId(mx.optString(StringKeys.nativeIdKey()));
            // Only the mx block carries a native load count.
            if (mx.has(StringKeys.nativeLoadKey())) AppPrefs.setMxNativeLoadCount(mx.optInt(StringKeys.nativeLoadKey()));
        }
        // The unt block has no banner id or native fields, and it is the only block that reads the
        // ad id key, stored with setUntExtraText.
        JSONObject unt = response.optJSONObject(StringKeys.untAdsKey());
        if (unt != null) {
            if (unt.has(StringKeys.adOpenKey())) AppPrefs.setUntExtraFlag(unt.optBoolean(StringKeys.adOpenKey()));
            if (unt.has(StringKeys.adIdKey())) AppPrefs.setUntExtraText(unt.optString(StringKeys.adIdKey()));
            if (unt.has(StringKeys.bannerKey())) AppPrefs.setUntDisplayBanner(unt.optBoolean(StringKeys.bannerKey()));
            if (unt.has(StringKeys.bannerBorKey())) AppPrefs.setUntDisplayBannerBorder(unt.optBoolean(StringKeys.bannerBorKey()));
            if (unt.has(StringKeys.bannerPerKey())) AppPrefs.setUntBannerPer(unt.optInt(StringKeys.bannerPerKey()));
            if (unt.has(StringKeys.interstitialKey())) AppPrefs.setUntDisplayInterstitial(unt.optBoolean(StringKeys.interstitialKey()));
            if (unt.has(StringKeys.interstitialIdKey())) AppPrefs.setUntInterstitialId(unt.optString(StringKeys.interstitialIdKey()));
            if (unt.has(StringKeys.interstitialCountKey())) AppPrefs.setUntInterstitialCount(unt.optInt(StringKeys.interstitialCountKey()));
            if (unt.has(StringKeys.interstitialPerKey())) AppPrefs.setUntInterstitialPer(unt.optInt(StringKeys.interstitialPerKey()));
        }
    }

    /**
     * Keeps the session the server handed out and marks the terms as accepted.
     */
    public static void storeSessionInfo(String userId, String userAuth) {
        // No value is checked here, so the logged-in flag becomes true for whatever id and auth
        // are passed; handlePushAction sets it back to false on a 401.
        AppPrefs.setUserId(userId);
        AppPrefs.setUserAuth(userAuth);
        AppPrefs.setLoggedIn(true);
    }
}
