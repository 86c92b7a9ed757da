/*
 * Receives broadcasts fired from notification actions and dispatches on the action string, which
 * carries the notification id as a suffix. A mark-as-read action cancels that notification. An
 * open-surprise action passes the id and a serialized SurpriseEvent from the extras to
 * SurpriseActivity in a fresh task.
 */
package com.selbevio.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.NotificationKeys;
import androidx.AppUtils;
import androidx.SurpriseEvent;

import com.safedk.android.utils.Logger;
import com.selbevio.SurpriseActivity;

public class NotificationReceiver extends BroadcastReceiver {

    private final static String tag = NotificationReceiver.class.getSimpleName();

    private void cancelNotification(Context context, int notificationID) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null)
                mNotificationManager.cancel(notificationID);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // If the id extra is missing, the id falls back to 0, so only actions ending in "0" can
        // then match below.
        int notificationId = intent.getIntExtra(NotificationKeys.notificationIdKey(), 0);

        AppUtils.log("ACTION", action);
        AppUtils.log("NOTIFICATION_ID", String.valueOf(notificationId));

        // The expected action is rebuilt from the extra, so id 7 matches only the prefix followed
        // by "7". An action whose suffix disagrees with the extra falls through both branches and
        // does nothing.
        if (action.equals(NotificationKeys.markAsReadAction() + notificationId)) {
            cancelNotification(context, notificationId);
        } else if (action.equals(NotificationKeys.openSurpriseAction() + notificationId)) {
            SurpriseEvent surpriseEvent = (SurpriseEvent) intent.getSerializableExtra(NotificationKeys.surpriseConfigKey());
            // If the extras hold no event, nothing is launched.
            if (surpriseEvent != null) {
                Intent i = new Intent(context, SurpriseActivity.class);

                i.putExtra(NotificationKeys.notificationIdKey(), notificationId);
                i.putExtra(NotificationKeys.surpriseConfigKey(), surpriseEvent);
                // NEW_TASK is needed to start an activity from a receiver context, and combined
                // with CLEAR_TASK it clears any existing task for the activity first.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(context, i);
            }
        }
    }

    /**
     * Logs a fixed trace line, then starts the activity unless the intent is null.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        context.startActivity(intent);
    }
}
