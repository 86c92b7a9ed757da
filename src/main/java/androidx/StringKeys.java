/*
 * Returns fixed key strings through static methods, each returning one literal with no state or
 * computation. Some pairs return the same literal: imageKey and imageParamKey give "image",
 * linkKey and linkParamKey give "link", and packageNameKey and packageNameParamKey give
 * "package_name". Other methods return HTTP status codes as text or header names.
 */
package androidx;

public class StringKeys {
    public static String appStoreNameKey() {
        // Each literal must match the name used wherever the value is written or read; editing one
        // renames that key for every caller.
        return "app_store_name";
    }

    public static String userIdKey() {
        return "user_id";
    }

    public static String appVersionKey() {
        return "app_version";
    }

    public static String viewCountKey() {
        return "view_count";
    }

    public static String brandKey() {
        return "brand";
    }

    public static String youtubeSourceKey() {
        // A two-letter source tag; the other source methods return "fb", "ig" and "tw" in the same
        // short form.
        return "yt";
    }

    public static String cmIdKey() {
        return "cm_id";
    }

    public static String linkKey() {
        return "link";
    }

    public static String codeKey() {
        return "code";
    }

    public static String countryCodeKey() {
        return "country_code";
    }

    public static String createdAtKey() {
        return "created_at";
    }

    public static String dataKey() {
        return "data";
    }

    public static String deviceKey() {
        return "device";
    }

    public static String deviceIdKey() {
        // "device_id" is distinct from "device" and "device_type", so each of the three reaches
        // its own entry.
        return "device_id";
    }

    public static String deviceTypeKey() {
        return "device_type";
    }

    public static String downloadUrlKey() {
        return "download_url";
    }

    public static String facebookSourceKey() {
        return "fb";
    }

    public static String fcmTokenKey() {
        return "fcm_token";
    }

    public static String fingerprintKey() {
        return "fingerprint";
    }

    public static String gamePsKey() {
        return "game_ps";
    }

    public static String gamePsDeepKey() {
        return "game_ps_deep";
    }

    public static String gameStoreNameKey() {
        return "game_store_name";
    }

    public static String hardwareKey() {
        return "hardware";
    }

    public static String hostKey() {
        return "host";
    }

    public static String instagramSourceKey() {
        return "ig";
    }

    public static String imageKey() {
        // Returns the same literal as imageParamKey, so both methods address the same entry.
        return "image";
    }

    public static String isCopyKey() {
        return "is_copy";
    }

    public static String directOpenKey() {
        return "direct_open";
    }

    public static String isPsKey() {
        return "is_ps";
    }

    public static String myAppPreferenceKey() {
        return "my_app_preference";
    }

    public static String isPsDeepKey() {
        return "is_ps_deep";
    }

    public static String myOtherPreferenceKey() {
        return "my_other_preference";
    }

    public static String manufacturerKey() {
        return "manufacturer";
    }

    public static String bannerKey() {
        return "banner";
    }

    public static String messageKey() {
        return "message";
    }

    public static String bannerBorKey() {
        return "banner_bor";
    }

    public static String modelKey() {
        return "model";
    }

    public static String bannerIdKey() {
        // Ad identifier keys follow the kind plus "_id" pattern: "banner_id", "interstitial_id"
        // and "native_id".
        return "banner_id";
    }

    public static String imageParamKey() {
        return "image";
    }

    public static String bannerPerKey() {
        // Suffixed keys vary by kind: banner has "_bor" and "_per", interstitial has "_count" and
        // "_per", and native has "_bor", "_count" and "_load".
        return "banner_per";
    }

    public static String linkParamKey() {
        // Same literal as linkKey; once used as keys, the two cannot be told apart.
        return "link";
    }

    public static String fbAdsKey() {
        return "fb_ads";
    }

    public static String adOpKey() {
        return "ad_op";
    }

    public static String glAdsKey() {
        return "gl_ads";
    }

    public static String packageNameKey() {
        return "package_name";
    }

    public static String adIdKey() {
        return "ad_id";
    }

    public static String isPlaystoreKey() {
        return "is_playstore";
    }

    public static String interstitialKey() {
        return "interstitial";
    }

    public static String myAdsKey() {
        return "my_ads";
    }

    public static String interstitialCountKey() {
        return "interstitial_count";
    }

    public static String notFoundStatusKey() {
        // HTTP statuses are kept as strings ("404", "500", "503", "401", "204"), so compare them
        // with status text, not integers.
        return "404";
    }

    public static String interstitialIdKey() {
        return "interstitial_id";
    }

    public static String noticeKey() {
        return "notice";
    }

    public static String interstitialPerKey() {
        return "interstitial_per";
    }

    public static String packageNameParamKey() {
        // Same literal as packageNameKey, so both reach one entry.
        return "package_name";
    }

    public static String mxAdsKey() {
        return "mx_ads";
    }

    public static String productKey() {
        return "product";
    }

    public static String nativeKey() {
        return "native";
    }

    public static String resultKey() {
        return "result";
    }

    public static String nativeBorKey() {
        return "native_bor";
    }

    public static String serverErrorStatusKey() {
        return "500";
    }

    public static String nativeCountKey() {
        return "native_count";
    }

    public static String serviceUnavailableStatusKey() {
        return "503";
    }

    public static String nativeIdKey() {
        return "native_id";
    }

    public static String shareKey() {
        return "share";
    }

    public static String nativeLoadKey() {
        return "native_load";
    }

    public static String storeKey() {
        return "store";
    }

    public static String adOpenKey() {
        return "ad_open";
    }

    public static String surpriseMenuKey() {
        return "surprise_menu";
    }

    public static String untAdsKey() {
        return "unt_ads";
    }

    public static String titleKey() {
        return "title";
    }

    public static String adbKey() {
        return "adb";
    }

    public static String twitterSourceKey() {
        return "tw";
    }

    public static String appPackageHeaderKey() {
        // Header names use hyphenated capitalization ("App-Package", "App-Secret"), unlike the
        // snake_case keys elsewhere, so they must not be normalized to match them.
        return "App-Package";
    }

    public static String typeKey() {
        return "type";
    }

    public static String appPsKey() {
        return "app_ps";
    }

    public static String unauthorizedStatusKey() {
        return "401";
    }

    public static String appPsDeepKey() {
        // "app_ps_deep" pairs with "app_ps", in the same way "game_ps_deep" pairs with "game_ps"
        // and "is_ps_deep" with "is_ps".
        return "app_ps_deep";
    }

    public static String noContentStatusKey() {
        return "204";
    }

    public static String appSecretHeaderKey() {
        return "App-Secret";
    }

    public static String userAuthKey() {
        return "user_auth";
    }

    public static String endTimeKey() {
        return "end_time";
    }

    public static String buttonTextKey() {
        return "button_text";
    }

    public static String expiredTextKey() {
        return "expired_text";
    }

    public static String rewardedKey() {
        return "rewarded";
    }
}
