/*
 * Builds and posts notifications whose look and alerts follow user preferences read once at
 * construction. showNotificationMessage wraps the caller's intent in a PendingIntent keyed by the
 * notification id and optionally downloads a picture. It then hands off to showNotification, which
 * checks that notifications are enabled, creates the channel on Android O and later, plays sound
 * and vibration itself where the ringer mode allows, and posts under the id. Ongoing notifications
 * get a mark-as-read action that NotificationReceiver handles by cancelling the same id.
 */
package com.selbevio.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.NotificationKeys;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.AppUtils;
import androidx.AppPrefs;

import com.selbevio.cmb.R;
import com.selbevio.receiver.NotificationReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    private static final String logTag = "a";
    private final Context context;
    private final boolean notificationsEnabled;
    private final boolean soundEnabled;
    private final boolean vibrationEnabled;
    private final boolean lightsEnabled;
    private final int ledColor;
    private final String channelId;
    /**
     * Waveform timings in milliseconds: start at once, vibrate 300, pause 400, vibrate 300, for
     * one second in all.
     */
    private static final long[] vibrationPattern = {0, 300, 400, 300};

    /**
     * Preferences are read only here, so a change made later takes effect only in a new helper.
     */
    NotificationHelper(Context context) {
        this.context = context;
        notificationsEnabled = AppPrefs.isNotificationShow();
        soundEnabled = AppPrefs.isNotificationSound();
        vibrationEnabled = AppPrefs.isNotificationVibrate();
        lightsEnabled = AppPrefs.isNotificationLight();
        ledColor = AppPrefs.getNotificationLight();
        channelId = context.getResources().getString(R.string.notificationChannelId);
    }

    /**
     * Blocking fetch-and-decode on the calling thread. Any failure, including an undecodable body,
     * yields null, and the caller then falls back to a text-only style.
     */
    private Bitmap downloadBitmap(String urlAddress) {
        try {
            URL address = new URL(urlAddress);
            HttpURLConnection conn = (HttpURLConnection) address.openConnection();
            conn.setDoInput(true);
            conn.connect();

            // Try-with-resources closes the stream before the finally block disconnects.
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Falls back from the notification sound to the alarm default and then the ringtone default.
     * Any exception is swallowed, so a failed sound never stops the notification.
     */
    private void playDefaultRingtone() {
        try {
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (defaultUri == null)
                defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (defaultUri == null)
                defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            if (defaultUri != null) {
                android.media.Ringtone defaultRingtone = RingtoneManager.getRingtone(context, defaultUri);
                defaultRingtone.play();
            }
        } catch (Exception ignored) {
        }
    }

    private void showNotification(NotificationCompat.Builder builder, String title, String message,
                                  PendingIntent intent, Bitmap bitmap, int notificationId,
                                  long timeStamp, boolean isOngoing) {

        AppUtils.log(logTag, "showNotification");

        // Both the app's own preference and the system-level switch must allow notifications.
        if (!notificationsEnabled || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }

        AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // The channel is created on every call, with the title as its name and the message as
            // its description. Re-creating an existing channel id only refreshes its name and
            // description.
            NotificationChannel nc = new NotificationChannel(channelId, title, importance);
            nc.setDescription(message);
            nc.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // The channel is silent because sound is played by playDefaultRingtone, and only in
            // normal ringer mode.
            nc.setSound(null, null);

            // Vibration is triggered directly here, once (repeat index -1), in both normal and
            // vibrate ringer modes.
            if (vibrationEnabled && audioMgr.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {

                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                VibrationEffect vibrationEffect;

                if (v != null) {
                    vibrationEffect = VibrationEffect.createWaveform(vibrationPattern, -1);
                    v.vibrate(vibrationEffect);
                }
            }
            mNotificationManager.createNotificationChannel(nc);
        }

        builder = builder.setTicker(Html.fromHtml(title))
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(message))
                .setContentIntent(intent)
                .setWhen(timeStamp)
                .setSmallIcon(R.drawable.ic_state_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.abc_vector_material))
                .setOnlyAlertOnce(true);

        // The close action's string embeds the id: id 42 gives the mark-as-read prefix plus "42",
        // which NotificationReceiver matches before cancelling id 42.
        if (isOngoing) {
            builder.setOngoing(true);

            Intent closeIntent = new Intent(context, NotificationReceiver.class);
            closeIntent.setAction(NotificationKeys.markAsReadAction() + notificationId);
            closeIntent.putExtra(NotificationKeys.notificationIdKey(), notificationId);

            int flagKind;
            // Android 12 and later require an explicit mutability flag on every PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flagKind = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flagKind = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // Request code 123 is shared, but the per-id action makes each close intent distinct,
            // so FLAG_UPDATE_CURRENT only refreshes extras for the same id.
            PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 123, closeIntent, flagKind);
            builder.addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.mark_as_read),
                    pendingIntentClose).build());
        }

        // A downloaded picture gets the expanded picture style with the message as its summary.
        // Otherwise the full message is shown as expandable text.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(Html.fromHtml(title));
            bigPictureStyle.setSummaryText(Html.fromHtml(message));
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(Html.fromHtml(message));
            builder.setStyle(bigTextStyle);
        }

        // The LED blinks on and off for 3000 ms each.
        if (lightsEnabled)
            builder.setLights(ledColor, 3000, 3000);

        // Builder vibration and lights apply on versions before O. From O onward the channel
        // governs them.
        if (vibrationEnabled)
            builder.setVibrate(vibrationPattern);

        Notification notification;

        // Priority depends on the version: MAX on O and later, HIGH on N, the default on older
        // versions. Visibility is public from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = builder.setPriority(NotificationCompat.PRIORITY_MAX)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notification = builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = builder.setVisibility(Notification.VISIBILITY_PUBLIC).build();
        } else {
            notification = builder.build();
        }

        if (mNotificationManager != null) {
            // Sound plays only in normal ringer mode, while the vibration below is also allowed in
            // vibrate mode.
            if (soundEnabled && audioMgr.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
                playDefaultRingtone();

            if (vibrationEnabled && audioMgr.getRingerMode() != AudioManager.RINGER_MODE_SILENT)
                notification.defaults |= Notification.DEFAULT_VIBRATE;

            // Posting under an id that is already showing replaces that notification.
            mNotificationManager.notify(notificationId, notification);
        }
    }

    /**
     * An empty or null message posts nothing. When isBroadcast is true the intent is delivered to
     * a receiver; otherwise it starts an activity.
     */
    void showNotificationMessage(String title, String message, Intent intent, String imageUrl,
                                 int notificationId, long timeStamp, boolean isOngoing, boolean isBroadcast) {

        AppUtils.log(logTag, "showNotificationMessage => " + title + " , " + message);

        // if there is no message
        if (TextUtils.isEmpty(message)) {
            return;
        }

        AppUtils.log(logTag, "IS BROADCAST = " + isBroadcast);

        PendingIntent resultPendingIntent;
        int flagKind;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flagKind = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagKind = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        if (isBroadcast) {
            // Using the notification id as the request code keeps the PendingIntents of different
            // notifications apart. Reusing an id replaces the earlier extras.
            resultPendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, flagKind);
        } else {
            resultPendingIntent = PendingIntent.getActivity(context, notificationId, intent, flagKind);
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        // The URL must be non-empty, longer than four characters and match the web-URL pattern
        // before any download is tried.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() > 4 &&
                Patterns.WEB_URL.matcher(imageUrl).matches()) {

            // The download blocks before posting. On the main thread the platform's network check
            // throws inside downloadBitmap, which then returns null.
            Bitmap bitmap = downloadBitmap(imageUrl);
            showNotification(builder, title, message, resultPendingIntent, bitmap, notificationId, timeStamp, isOngoing);
        } else {
            showNotification(builder, title, message, resultPendingIntent, null, notificationId, timeStamp, isOngoing);
        }
    }
}
