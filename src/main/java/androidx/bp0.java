package androidx;

/**
 * Intent extras and action prefixes of the notifications; each action ends with the notification id.
 */
public class bp0 {

    public static String A() { return "notification_id"; }

    public static String J() { return "surprise_config"; }

    public static String a() { return "com.selbevio.cmb.MARK_AS_READ_"; }

    public static String b() { return "com.selbevio.cmb.OPEN_SURPRISE_"; }
}
