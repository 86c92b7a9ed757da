/*
 * Tests how push messages are turned into notifications and how NotificationReceiver handles their
 * intents. receive packs key/value pairs into a RemoteMessage and hands it to a MessagingService
 * built by Robolectric. deliver calls the receiver's onReceive directly. The posted notifications
 * are inspected through ShadowNotificationManager. A surprise message posts an ongoing
 * notification: its tap broadcasts to the receiver, which opens SurpriseActivity with the parsed
 * config, and its first action removes it. A plain message opens MainActivity with the link. The
 * tests also cover mismatched ids, a missing config, an empty message and notifications turned
 * off.
 */
package com.selbevio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.StringKeys;
import androidx.NotificationKeys;
import androidx.SurpriseEvent;

import com.google.firebase.messaging.RemoteMessage;
import com.selbevio.MainActivity;
import com.selbevio.MyApplication;
import com.selbevio.SurpriseActivity;
import com.selbevio.TestSupport;
import com.selbevio.receiver.NotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Each test's application; its started activities are read from its shadow.
     */
    private Application app;
    /**
     * The shadow of the notification manager, used to read notifications by id and to count them.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // Points AppPrefs at this test's preferences before any message is handled.
        TestSupport.resetPrefs();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Arguments alternate key, value. An odd count makes keyValues[i + 1] run past the end of the
     * array.
     */
    private static void receive(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        // setupService creates the service and runs its onCreate before the message is handed to
        // it.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private void surprise(int id) {
        // The hosts are a JSON array string and the ad settings a JSON object string, both carried
        // as plain string values.
        receive(StringKeys.typeKey(), MessagingService.SURPRISE_TYPE, StringKeys.cmIdKey(), String.valueOf(id),
                StringKeys.titleKey(), "Spin day", StringKeys.messageKey(), "Free spins",
                StringKeys.hostKey(), "[\"example.com\"]",
                StringKeys.untAdsKey(), "{\"ad_open\":true,\"ad_id\":\"game1\",\"interstitial_id\":\"unit1\"}");
    }

    private void deliver(Intent intent) {
        // onReceive is called directly, so no broadcast goes through the system.
        new NotificationReceiver().onReceive(app, intent);
    }

    @Test
    public void surpriseOpensEventAndMarksRead_plainOpensMain() {
        surprise(7);
        Notification n = notifications.getNotification(7);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Tapping the surprise notification sends a broadcast to the receiver, not an activity
        // start.
        assertTrue(shadowOf(n.contentIntent).isBroadcastIntent());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());

        deliver(tap);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SurpriseActivity.class.getName(), started.getComponent().getClassName());
        // The config reaches SurpriseActivity as a Serializable extra, parsed from the message's
        // strings.
        SurpriseEvent config = (SurpriseEvent) started.getSerializableExtra(NotificationKeys.surpriseConfigKey());
        assertEquals("Spin day", config.getTitle());
        assertEquals(7, config.getId());
        assertEquals(Collections.singletonList("example.com"), config.getAllowedHosts());
        assertTrue(config.getUntConfig().isEnabled());
        assertEquals("game1", config.getUntConfig().getGameId());
        assertEquals("unit1", config.getUntConfig().getAdUnitId());

        // The first action's intent removes notification 7 once it is delivered.
        deliver(shadowOf(n.actions[0].actionIntent).getSavedIntent());
        assertNull(notifications.getNotification(7));

        // Without the surprise type, the message becomes a plain notification.
        receive(StringKeys.cmIdKey(), "8", StringKeys.titleKey(), "News", StringKeys.messageKey(), "Hello",
                StringKeys.linkKey(), "https://example.com/a");
        Notification plain = notifications.getNotification(8);
        assertTrue(shadowOf(plain.contentIntent).isActivityIntent());
        Intent open = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://example.com/a", open.getStringExtra(StringKeys.linkKey()));
        // A plain notification is not ongoing.
        assertEquals(0, plain.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void receiverIgnoresMismatchedIdAndMissingConfig() {
        surprise(7);
        // The action carries id 7 but the extra says 8; the mismatch leaves notification 7 in
        // place.
        deliver(new Intent(NotificationKeys.markAsReadAction() + 7).putExtra(NotificationKeys.notificationIdKey(), 8));
        assertNotNull(notifications.getNotification(7));

        // An open action with no config extra starts nothing.
        deliver(new Intent(NotificationKeys.openSurpriseAction() + 7).putExtra(NotificationKeys.notificationIdKey(), 7));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nothingPostedWhenNotificationsOffOrMessageEmpty() {
        // A message with a title but no text posts nothing.
        receive(StringKeys.cmIdKey(), "3", StringKeys.titleKey(), "No text");
        assertEquals(0, notifications.size());

        // commit writes at once, so the next message already sees notifications switched off, and
        // even a surprise posts nothing.
        MyApplication.preferences.edit().putBoolean("NotificationIsShow", false).commit();
        surprise(4);
        assertEquals(0, notifications.size());
    }
}
