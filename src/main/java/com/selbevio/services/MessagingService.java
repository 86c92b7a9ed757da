package com.selbevio.services;

import android.content.Intent;

import androidx.AppPrefs;
import androidx.StringKeys;
import androidx.annotation.NonNull;
import androidx.NotificationKeys;
import androidx.AppUtils;
import androidx.SurpriseEvent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selbevio.MainActivity;
import com.selbevio.receiver.NotificationReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives pushes. A new token is kept for the next registration; a message's data becomes a
 * notification. A plain message opens MainActivity with the data as extras. A message of type
 * {@link #SURPRISE_TYPE} carries a surprise event: its notification stays until marked read, and a
 * tap opens the event through NotificationReceiver.
 */
public class MessagingService extends FirebaseMessagingService {

    /** The type value of a surprise message. */
    static final String SURPRISE_TYPE = "surprise";

    @Override
    public void onNewToken(@NonNull String token) {
        AppPrefs.setFcmToken(token);
    }

    /**
     * Runs off the main thread, so the notification's image may be downloaded here. The
     * notification id is the message's cm_id (0 without one).
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> values = remoteMessage.getData();
        JSONObject data = new JSONObject(values);
        int id = data.optInt(StringKeys.cmIdKey());
        boolean surprise = SURPRISE_TYPE.equals(data.optString(StringKeys.typeKey()));

        Intent intent;
        if (surprise) {
            intent = new Intent(this, NotificationReceiver.class);
            intent.setAction(NotificationKeys.openSurpriseAction() + id);
            intent.putExtra(NotificationKeys.notificationIdKey(), id);
            intent.putExtra(NotificationKeys.surpriseConfigKey(), surpriseConfig(id, data));
        } else {
            intent = new Intent(this, MainActivity.class);
            for (Map.Entry<String, String> value : values.entrySet()) {
                intent.putExtra(value.getKey(), value.getValue());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        new NotificationHelper(this).showNotificationMessage(data.optString(StringKeys.titleKey()),
                data.optString(StringKeys.messageKey()), intent, data.optString(StringKeys.imageKey()),
                id, AppUtils.now(), surprise, surprise);
    }

    /**
     * The event of a surprise message. The message text is its description; hosts and stores are
     * JSON arrays; each network's ad is a JSON object under gl_ads, fb_ads, mx_ads or unt_ads.
     */
    private static SurpriseEvent surpriseConfig(int id, JSONObject data) {
        return new SurpriseEvent(id, data.optLong(StringKeys.endTimeKey()), data.optString(StringKeys.titleKey()),
                data.optString(StringKeys.messageKey()), data.optString(StringKeys.imageKey()),
                data.optString(StringKeys.buttonTextKey()), data.optString(StringKeys.expiredTextKey()),
                data.optString(StringKeys.linkKey()), data.optBoolean(StringKeys.directOpenKey()),
                data.optBoolean(StringKeys.isPsKey()), data.optBoolean(StringKeys.isPsDeepKey()),
                list(data, StringKeys.hostKey()), list(data, StringKeys.storeKey()),
                network(data, StringKeys.glAdsKey()), network(data, StringKeys.fbAdsKey()),
                network(data, StringKeys.mxAdsKey()), network(data, StringKeys.untAdsKey()));
    }

    /** A missing or broken array gives an empty list. */
    private static List<String> list(JSONObject data, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data.optString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    /**
     * ad_open turns the network on, interstitial_id is its ad unit, interstitial_per its weight and
     * ad_id the Unity game id. A missing or broken block leaves the network off.
     */
    private static SurpriseEvent.AdConfig network(JSONObject data, String key) {
        SurpriseEvent.AdConfig config = new SurpriseEvent.AdConfig();
        try {
            JSONObject block = new JSONObject(data.optString(key, "{}"));
            config.setEnabled(block.optBoolean(StringKeys.adOpenKey()));
            config.setRewarded(block.optBoolean(StringKeys.rewardedKey()));
            config.setPercentage(block.optInt(StringKeys.interstitialPerKey()));
            config.setAdUnitId(block.optString(StringKeys.interstitialIdKey()));
            config.setGameId(block.optString(StringKeys.adIdKey()));
        } catch (JSONException ignored) {
        }
        return config;
    }
}
