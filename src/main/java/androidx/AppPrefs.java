/*
 * Keeps the app's saved settings in Android SharedPreferences behind static getters and setters,
 * with one key per value. Reads go through prefs(), which fetches MyApplication.preferences on
 * every call. All writes share the single static editor, and each setter calls apply(), so a
 * change is visible to later reads at once and reaches disk in the background. Getters never write
 * anything: when a key is absent they return the literal default given in the call. Lists are kept
 * as JSON strings through Gson, and the MX_, FB_, GL_ and UNT_ key groups hold display flags, ids
 * and counts for banner, interstitial and native slots.
 */
package androidx;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbevio.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class AppPrefs {
    /**
     * Created once during class initialization from prefs(), so MyApplication.preferences must
     * already be non-null the first time any AppPrefs member is used; otherwise edit() is called
     * on null and the class fails to initialize. Every setter writes through this one editor, so
     * writes stay bound to the preferences object present at that moment, even though reads look
     * the field up again each time.
     */
    private static SharedPreferences.Editor editor = prefs().edit();

    /**
     * Looks up the shared field on each call instead of caching it, so getters follow whatever
     * instance MyApplication holds at the time.
     */
    private static SharedPreferences prefs() {
        return MyApplication.preferences;
    }

    /**
     * Removes every key at once, including the device id and login state. Afterwards each getter
     * falls back to its default: getUserId() returns "0", isLoggedIn() false, isNotificationShow()
     * true and getStoreList() its two built-in entries.
     */
    public static void clearAll() {
        editor.clear().apply();
    }

    /**
     * Returns the stored device type, or "android" when the key was never written.
     */
    public static String getDeviceType() {
        return prefs().getString("DeviceType", "android");
    }

    /**
     * Returns an empty string, not null, when no id has been stored, so callers test isEmpty() to
     * see that none was saved.
     */
    public static String getDeviceId() {
        return prefs().getString("DeviceID", "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously. Passing null
     * to putString removes the key, so getDeviceId() then returns the empty default again.
     */
    public static void setDeviceId(String deviceId) {
        editor.putString("DeviceID", deviceId).apply();
    }

    /**
     * The id is kept as a String and defaults to "0" when none is stored, so "0" is what an unset
     * user reads as.
     */
    public static String getUserId() {
        return prefs().getString("UserID", "0");
    }

    /**
     * Returns the stored auth string, or the fixed marker given in the call when the key is absent
     * or was removed by a null setUserAuth.
     */
    public static String getUserAuth() {
        return prefs().getString("UserAuth", "NOT_VERIFIED_USER");
    }

    /**
     * putBoolean unboxes the Boolean argument, so passing null throws NullPointerException before
     * anything is written. The same holds for every Boolean setter here.
     */
    public static void setLoggedIn(Boolean loggedIn) {
        editor.putBoolean("IsLogin", loggedIn).apply();
    }

    /**
     * Returns false until setLoggedIn stores a value. getBoolean returns a primitive that is then
     * boxed, so the result is never null.
     */
    public static Boolean isLoggedIn() {
        return prefs().getBoolean("IsLogin", false);
    }

    /**
     * Stored under its own key, independent of the login flag; clearAll() resets it to false.
     */
    public static void setSubscribed(Boolean value) {
        editor.putBoolean("IsSubscribe", value).apply();
    }

    public static Boolean isSubscribed() {
        return prefs().getBoolean("IsSubscribe", false);
    }

    /**
     * Defaults to false, so an empty store reads as not copied.
     */
    public static void setCopied(Boolean value) {
        editor.putBoolean("is_copy", value).apply();
    }

    public static Boolean isCopied() {
        return prefs().getBoolean("is_copy", false);
    }

    /**
     * Writes the same key that getUserId() reads; a null id removes it, so reads return "0" again.
     */
    public static void setUserId(String userId) {
        editor.putString("UserID", userId).apply();
    }

    public static void setUserAuth(String userAuth) {
        editor.putString("UserAuth", userAuth).apply();
    }

    /**
     * This pair and the ...Deep pair use separate keys, so setting one leaves the other at its own
     * value, or false if it was never set.
     */
    public static void setPlayStore(Boolean isPlayStore) {
        editor.putBoolean("IsPlayStore", isPlayStore).apply();
    }

    public static Boolean isPlayStore() {
        return prefs().getBoolean("IsPlayStore", false);
    }

    public static void setPlayStoreDeep(Boolean isPlayStore) {
        editor.putBoolean("IsPlayStoreDeep", isPlayStore).apply();
    }

    public static Boolean isPlayStoreDeep() {
        return prefs().getBoolean("IsPlayStoreDeep", false);
    }

    /**
     * Parses the JSON array saved by setStoreList and swaps in built-in entries when Gson yields
     * null or an empty list. For example, after setStoreList(new ArrayList<>()) the stored "[]"
     * parses to an empty list, so two built-in package names come back. That fallback list is new
     * on each such call and is not written back. Malformed stored JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static List<String> getStoreList() {
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime, so Gson
        // builds a list of strings rather than untyped objects.
        List<String> storeList = new Gson().fromJson(prefs().getString("StoreList", ""), new TypeToken<List<String>>() {

        }.getType());
        if (storeList == null || storeList.size() == 0) {
            storeList = new ArrayList<>();
            storeList.add("com.android.vending");
            storeList.add("com.google.android.feedback");
        }
        return storeList;
    }

    /**
     * Serializes the whole list to one JSON string. An empty list is stored as "[]", which
     * getStoreList() replaces with its built-in entries on read.
     */
    public static void setStoreList(List<String> storeList) {
        editor.putString("StoreList", new Gson().toJson(storeList)).apply();
    }

    /**
     * Never reads preferences: it builds a new two-entry list on each call, so callers may change
     * the returned list without affecting later calls.
     */
    public static List<String> getExcludedLinks() {
        List<String> excludedLinks = new ArrayList<>();
        excludedLinks.add("promotions");
        excludedLinks.add("coinmaster.onelink.me");
        return excludedLinks;
    }

    /**
     * Returns the stored URL or an empty string, never null; the link getters below follow the
     * same pattern, each with its own key.
     */
    public static String getDownloadUrl() {
        return prefs().getString("DownloadURL", "");
    }

    /**
     * A null URL removes the key instead of storing null, so the getter falls back to the empty
     * default.
     */
    public static void setDownloadUrl(String downloadUrl) {
        editor.putString("DownloadURL", downloadUrl).apply();
    }

    public static String getFacebookUrl() {
        return prefs().getString("FacebookURL", "");
    }

    public static void setFacebookUrl(String facebook) {
        editor.putString("FacebookURL", facebook).apply();
    }

    public static String getInstagramUrl() {
        return prefs().getString("InstagramURL", "");
    }

    public static void setInstagramUrl(String instagram) {
        editor.putString("InstagramURL", instagram).apply();
    }

    public static String getTwitterUrl() {
        return prefs().getString("TwitterURL", "");
    }

    public static void setTwitterUrl(String twitter) {
        editor.putString("TwitterURL", twitter).apply();
    }

    public static String getYoutubeUrl() {
        return prefs().getString("YoutubeURL", "");
    }

    public static void setYoutubeUrl(String youtube) {
        editor.putString("YoutubeURL", youtube).apply();
    }

    /**
     * Kept as free-form text; nothing in this class compares or parses versions.
     */
    public static void setAppVersion(String version) {
        editor.putString("AppVersion", version).apply();
    }

    public static String getAppVersion() {
        return prefs().getString("AppVersion", "");
    }

    /**
     * Read-only in this class: the value comes from the stored key or, if that is absent, a fixed
     * package-name literal.
     */
    public static String getCmPackage() {
        return prefs().getString("CMPackage", "com.moonactive.coinmaster");
    }

    /**
     * The default is computed from MyApplication.appContext on every call, even when a stored
     * value exists, because Java evaluates the argument before getString runs. appContext must
     * therefore be set whenever this is called.
     */
    public static String getPackageName() {
        return prefs().getString("PackageName", MyApplication.appContext.getPackageName());
    }

    public static void setPackageName(String packageName) {
        editor.putString("PackageName", packageName).apply();
    }

    /**
     * Returns an empty string until setFcmToken stores a token.
     */
    public static String getFcmToken() {
        return prefs().getString("FcmToken", "");
    }

    public static void setFcmToken(String fcmToken) {
        editor.putString("FcmToken", fcmToken).apply();
    }

    /**
     * Defaults to "[]", so with nothing stored the result is an empty list rather than null. If
     * setVisitedPosts was given null, Gson stored "null" and this returns null.
     */
    public static List<String> getVisitedPosts() {
        return new Gson().fromJson(prefs().getString("VisitedPost", "[]"), new TypeToken<List<String>>() {

        }.getType());
    }

    /**
     * Replaces the entire stored list, so adding one post means reading, appending and writing
     * back. Order and duplicates are kept as given.
     */
    public static void setVisitedPosts(List<String> visitedPosts) {
        editor.putString("VisitedPost", new Gson().toJson(visitedPosts)).apply();
    }

    // Network enabled flags, each under its own key.
    public static Boolean getMxExtraFlag() {
        return prefs().getBoolean("MX_ExtraFlag", false);
    }

    public static Boolean getFbExtraFlag() {
        return prefs().getBoolean("FB_ExtraFlag", false);
    }

    public static Boolean getGlExtraFlag() {
        return prefs().getBoolean("GL_ExtraFlag", false);
    }

    public static Boolean getUntExtraFlag() {
        return prefs().getBoolean("UNT_ExtraFlag", false);
    }

    /**
     * Writes the key that getMxExtraFlag() reads; each prefix's extra flag has its own setter and
     * key.
     */
    public static void setMxExtraFlag(Boolean flag) {
        editor.putBoolean("MX_ExtraFlag", flag).apply();
    }

    /**
     * Stored as given; with nothing stored, getShareMessage() returns an empty string.
     */
    public static void setShareMessage(String shareMessage) {
        editor.putString("ShareMessage", shareMessage).apply();
    }

    public static String getShareMessage() {
        return prefs().getString("ShareMessage", "");
    }

    public static void setNotice(String notice) {
        editor.putString("Notice", notice).apply();
    }

    public static String getNotice() {
        return prefs().getString("Notice", "");
    }

    /**
     * Off until setSurpriseMenu(true) is called.
     */
    public static Boolean isSurpriseMenu() {
        return prefs().getBoolean("SurpriseMenu", false);
    }

    public static void setSurpriseMenu(Boolean isSurprise) {
        editor.putBoolean("SurpriseMenu", isSurprise).apply();
    }

    public static void setGlExtraFlag(Boolean flag) {
        editor.putBoolean("GL_ExtraFlag", flag).apply();
    }

    public static Boolean getUntOtherFlag() {
        return prefs().getBoolean("", false);
    }

    public static void setFbExtraFlag(Boolean flag) {
        editor.putBoolean("FB_ExtraFlag", flag).apply();
    }

    /**
     * Returns false until setAdOpen stores a value.
     */
    public static Boolean getAdOpen() {
        return prefs().getBoolean("AdOpen", false);
    }

    public static void setAdOpen(Boolean adOpen) {
        editor.putBoolean("AdOpen", adOpen).apply();
    }

    /**
     * Unlike most Boolean getters here, these notification settings default to true, so an empty
     * store reports every notification option as enabled.
     */
    public static Boolean isNotificationShow() {
        return prefs().getBoolean("NotificationIsShow", true);
    }

    public static Boolean isNotificationVibrate() {
        return prefs().getBoolean("NotificationIsVibrate", true);
    }

    public static Boolean isNotificationSound() {
        return prefs().getBoolean("NotificationIsSound", true);
    }

    public static Boolean isNotificationLight() {
        return prefs().getBoolean("NotificationIsLight", true);
    }

    /**
     * Returns a packed ARGB int. The default literal is negative as a Java int (-65536) because
     * its alpha byte sets the sign bit.
     */
    public static int getNotificationLight() {
        // opaque red
        return prefs().getInt("NotificationLight", 0xFFFF0000);
    }

    /**
     * In each prefix group the Display flags default to false and the matching Border flags to
     * true, so an empty store reports every slot off but its border on.
     */
    public static Boolean getGlDisplayBanner() {
        return prefs().getBoolean("GL_DisplayBanner", false);
    }

    public static Boolean getGlDisplayBannerBorder() {
        return prefs().getBoolean("GL_DisplayBannerBorder", true);
    }

    public static void setGlDisplayBanner(Boolean displayBanner) {
        editor.putBoolean("GL_DisplayBanner", displayBanner).apply();
    }

    public static void setGlDisplayBannerBorder(Boolean displayBannerBorder) {
        editor.putBoolean("GL_DisplayBannerBorder", displayBannerBorder).apply();
    }

    /**
     * Returns an empty string when no banner id has been stored; callers never get null here.
     */
    public static String getGlBannerId() {
        return prefs().getString("GL_BannerId", "");
    }

    public static void setGlBannerId(String bannerId) {
        editor.putString("GL_BannerId", bannerId).apply();
    }

    /**
     * Defaults to 1. It is stored as a plain int with no range check, so zero or negative values
     * written by the setter come back unchanged.
     */
    public static int getGlBannerPer() {
        return prefs().getInt("GL_BannerPer", 1);
    }

    public static void setGlBannerPer(int bannerPer) {
        editor.putInt("GL_BannerPer", bannerPer).apply();
    }

    public static Boolean getGlDisplayInterstitial() {
        return prefs().getBoolean("GL_DisplayInterstitial", false);
    }

    public static void setGlDisplayInterstitial(Boolean displayInterstitial) {
        editor.putBoolean("GL_DisplayInterstitial", displayInterstitial).apply();
    }

    public static String getGlInterstitialId() {
        return prefs().getString("GL_InterstitialId", "");
    }

    public static void setGlInterstitialId(String interstitialId) {
        editor.putString("GL_InterstitialId", interstitialId).apply();
    }

    /**
     * The interstitial count and per values both default to 1 when unset.
     */
    public static int getGlInterstitialCount() {
        return prefs().getInt("GL_InterstitialCount", 1);
    }

    public static void setGlInterstitialCount(int interstitialCount) {
        editor.putInt("GL_InterstitialCount", interstitialCount).apply();
    }

    public static int getGlInterstitialPer() {
        return prefs().getInt("GL_InterstitialPer", 1);
    }

    public static void setGlInterstitialPer(int interstitialPer) {
        editor.putInt("GL_InterstitialPer", interstitialPer).apply();
    }

    public static Boolean getGlDisplayNative() {
        return prefs().getBoolean("GL_DisplayNative", false);
    }

    public static void setGlDisplayNative(Boolean displayNative) {
        editor.putBoolean("GL_DisplayNative", displayNative).apply();
    }

    public static Boolean getGlDisplayNativeBorder() {
        return prefs().getBoolean("GL_DisplayNativeBorder", true);
    }

    public static void setGlDisplayNativeBorder(Boolean displayNativeBorder) {
        editor.putBoolean("GL_DisplayNativeBorder", displayNativeBorder).apply();
    }

    /**
     * The int from getInt is boxed to an Integer that is never null. Native counts default to 0,
     * unlike the interstitial counts, which default to 1.
     */
    public static Integer getGlNativeCount() {
        return prefs().getInt("GL_NativeCount", 0);
    }

    /**
     * putInt takes an int, so a null Integer fails with NullPointerException during unboxing.
     */
    public static void setGlNativeCount(Integer nativeCount) {
        editor.putInt("GL_NativeCount", nativeCount).apply();
    }

    public static String getGlNativeId() {
        return prefs().getString("GL_NativeId", "");
    }

    public static void setGlNativeId(String nativeId) {
        editor.putString("GL_NativeId", nativeId).apply();
    }

    /**
     * The FB_ keys mirror the GL_ group one for one, with the same defaults: display off, border
     * on, ids empty, per 1, interstitial count 1 and native count 0.
     */
    public static Boolean getFbDisplayBanner() {
        return prefs().getBoolean("FB_DisplayBanner", false);
    }

    public static Boolean getFbDisplayBannerBorder() {
        return prefs().getBoolean("FB_DisplayBannerBorder", true);
    }

    public static void setFbDisplayBanner(Boolean displayBanner) {
        editor.putBoolean("FB_DisplayBanner", displayBanner).apply();
    }

    public static void setFbDisplayBannerBorder(Boolean displayBannerBorder) {
        editor.putBoolean("FB_DisplayBannerBorder", displayBannerBorder).apply();
    }

    public static String getFbBannerId() {
        return prefs().getString("FB_BannerId", "");
    }

    public static void setFbBannerId(String bannerId) {
        editor.putString("FB_BannerId", bannerId).apply();
    }

    public static int getFbBannerPer() {
        return prefs().getInt("FB_BannerPer", 1);
    }

    public static void setFbBannerPer(int bannerPer) {
        editor.putInt("FB_BannerPer", bannerPer).apply();
    }

    public static Boolean getFbDisplayInterstitial() {
        return prefs().getBoolean("FB_DisplayInterstitial", false);
    }

    public static void setFbDisplayInterstitial(Boolean displayInterstitial) {
        editor.putBoolean("FB_DisplayInterstitial", displayInterstitial).apply();
    }

    public static String getFbInterstitialId() {
        return prefs().getString("FB_InterstitialId", "");
    }

    public static void setFbInterstitialId(String interstitialId) {
        editor.putString("FB_InterstitialId", interstitialId).apply();
    }

    public static int getFbInterstitialCount() {
        return prefs().getInt("FB_InterstitialCount", 1);
    }

    public static void setFbInterstitialCount(int interstitialCount) {
        editor.putInt("FB_InterstitialCount", interstitialCount).apply();
    }

    public static int getFbInterstitialPer() {
        return prefs().getInt("FB_InterstitialPer", 1);
    }

    public static void setFbInterstitialPer(int interstitialPer) {
        editor.putInt("FB_InterstitialPer", interstitialPer).apply();
    }

    public static Boolean getFbDisplayNative() {
        return prefs().getBoolean("FB_DisplayNative", false);
    }

    public static void setFbDisplayNative(Boolean displayNative) {
        editor.putBoolean("FB_DisplayNative", displayNative).apply();
    }

    public static Boolean getFbDisplayNativeBorder() {
        return prefs().getBoolean("FB_DisplayNativeBorder", true);
    }

    public static void setFbDisplayNativeBorder(Boolean displayNativeBorder) {
        editor.putBoolean("FB_DisplayNativeBorder", displayNativeBorder).apply();
    }

    public static Integer getFbNativeCount() {
        return prefs().getInt("FB_NativeCount", 0);
    }

    public static void setFbNativeCount(Integer nativeCount) {
        editor.putInt("FB_NativeCount", nativeCount).apply();
    }

    public static String getFbNativeId() {
        return prefs().getString("FB_NativeId", "");
    }

    public static void setFbNativeId(String nativeId) {
        editor.putString("FB_NativeId", nativeId).apply();
    }

    /**
     * The MX_ group repeats the same keys and defaults, plus a native load count that defaults to
     * 1.
     */
    public static Boolean getMxDisplayBanner() {
        return prefs().getBoolean("MX_DisplayBanner", false);
    }

    public static Boolean getMxDisplayBannerBorder() {
        return prefs().getBoolean("MX_DisplayBannerBorder", true);
    }

    public static void setMxDisplayBanner(Boolean displayBanner) {
        editor.putBoolean("MX_DisplayBanner", displayBanner).apply();
    }

    public static void setMxDisplayBannerBorder(Boolean displayBannerBorder) {
        editor.putBoolean("MX_DisplayBannerBorder", displayBannerBorder).apply();
    }

    public static String getMxBannerId() {
        return prefs().getString("MX_BannerId", "");
    }

    public static void setMxBannerId(String bannerId) {
        editor.putString("MX_BannerId", bannerId).apply();
    }

    public static int getMxBannerPer() {
        return prefs().getInt("MX_BannerPer", 1);
    }

    public static void setMxBannerPer(int bannerPer) {
        editor.putInt("MX_BannerPer", bannerPer).apply();
    }

    public static Boolean getMxDisplayInterstitial() {
        return prefs().getBoolean("MX_DisplayInterstitial", false);
    }

    public static void setMxDisplayInterstitial(Boolean displayInterstitial) {
        editor.putBoolean("MX_DisplayInterstitial", displayInterstitial).apply();
    }

    public static String getMxInterstitialId() {
        return prefs().getString("MX_InterstitialId", "");
    }

    public static void setMxInterstitialId(String interstitialId) {
        editor.putString("MX_InterstitialId", interstitialId).apply();
    }

    public static int getMxInterstitialCount() {
        return prefs().getInt("MX_InterstitialCount", 1);
    }

    public static void setMxInterstitialCount(int interstitialCount) {
        editor.putInt("MX_InterstitialCount", interstitialCount).apply();
    }

    public static int getMxInterstitialPer() {
        return prefs().getInt("MX_InterstitialPer", 1);
    }

    public static void setMxInterstitialPer(int interstitialPer) {
        editor.putInt("MX_InterstitialPer", interstitialPer).apply();
    }

    public static Boolean getMxDisplayNative() {
        return prefs().getBoolean("MX_DisplayNative", false);
    }

    public static void setMxDisplayNative(Boolean displayNative) {
        editor.putBoolean("MX_DisplayNative", displayNative).apply();
    }

    public static Boolean getMxDisplayNativeBorder() {
        return prefs().getBoolean("MX_DisplayNativeBorder", true);
    }

    public static void setMxDisplayNativeBorder(Boolean displayNativeBorder) {
        editor.putBoolean("MX_DisplayNativeBorder", displayNativeBorder).apply();
    }

    public static Integer getMxNativeCount() {
        return prefs().getInt("MX_NativeCount", 0);
    }

    public static void setMxNativeCount(Integer nativeCount) {
        editor.putInt("MX_NativeCount", nativeCount).apply();
    }

    public static String getMxNativeId() {
        return prefs().getString("MX_NativeId", "");
    }

    public static void setMxNativeId(String nativeId) {
        editor.putString("MX_NativeId", nativeId).apply();
    }

    /**
     * Kept separate from MX_NativeCount: this one defaults to 1, while the native count defaults
     * to 0.
     */
    public static Integer getMxNativeLoadCount() {
        return prefs().getInt("MX_NativeLoadCount", 1);
    }

    public static void setMxNativeLoadCount(Integer nativeLoadCount) {
        editor.putInt("MX_NativeLoadCount", nativeLoadCount).apply();
    }

    /**
     * The UNT_ group covers banner display, border and per plus the interstitial settings, with
     * the same defaults as the other prefixes. It stores an interstitial id but no banner id and
     * no native settings.
     */
    public static Boolean getUntDisplayBanner() {
        return prefs().getBoolean("UNT_DisplayBanner", false);
    }

    public static Boolean getUntDisplayBannerBorder() {
        return prefs().getBoolean("UNT_DisplayBannerBorder", true);
    }

    public static void setUntDisplayBanner(Boolean displayBanner) {
        editor.putBoolean("UNT_DisplayBanner", displayBanner).apply();
    }

    public static void setUntDisplayBannerBorder(Boolean displayBannerBorder) {
        editor.putBoolean("UNT_DisplayBannerBorder", displayBannerBorder).apply();
    }

    public static String getUntInterstitialId() {
        return prefs().getString("UNT_InterstitialId", "");
    }

    public static void setUntInterstitialId(String interstitialId) {
        editor.putString("UNT_InterstitialId", interstitialId).apply();
    }

    public static int getUntInterstitialCount() {
        return prefs().getInt("UNT_InterstitialCount", 1);
    }

    public static void setUntInterstitialCount(int interstitialCount) {
        editor.putInt("UNT_InterstitialCount", interstitialCount).apply();
    }

    public static int getUntInterstitialPer() {
        return prefs().getInt("UNT_InterstitialPer", 1);
    }

    public static void setUntInterstitialPer(int interstitialPer) {
        editor.putInt("UNT_InterstitialPer", interstitialPer).apply();
    }

    public static Boolean getUntDisplayInterstitial() {
        return prefs().getBoolean("UNT_DisplayInterstitial", false);
    }

    public static void setUntDisplayInterstitial(Boolean displayInterstitial) {
        editor.putBoolean("UNT_DisplayInterstitial", displayInterstitial).apply();
    }

    public static int getUntBannerPer() {
        return prefs().getInt("UNT_BannerPer", 1);
    }

    public static void setUntBannerPer(int bannerPer) {
        editor.putInt("UNT_BannerPer", bannerPer).apply();
    }

    /**
     * Free-form text under its own key; empty until setUntExtraText stores a value.
     */
    public static String getUntExtraText() {
        return prefs().getString("UNT_ExtraText", "");
    }

    public static void setUntExtraText(String text) {
        editor.putString("UNT_ExtraText", text).apply();
    }

    public static String getUntOtherText() {
        return prefs().getString("", "");
    }

    public static void setUntOtherText(String text) {
        editor.putString("", text).apply();
    }

    public static void setUntExtraFlag(Boolean flag) {
        editor.putBoolean("UNT_ExtraFlag", flag).apply();
    }

    public static void setUntOtherFlag(Boolean flag) {
        editor.putBoolean("", flag).apply();
    }
}
