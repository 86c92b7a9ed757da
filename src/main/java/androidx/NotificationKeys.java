package androidx;

/**
 * Intent extras and action prefixes of the notifications; each action ends with the notification id.
 */
public class NotificationKeys {

    public static String notificationIdKey() { return "notification_id"; }

    public static String surpriseConfigKey() { return "surprise_config"; }

    public static String markAsReadAction() { return "com.selbevio.cmb.MARK_AS_READ_"; }

    public static String openSurpriseAction() { return "com.selbevio.cmb.OPEN_SURPRISE_"; }
}
