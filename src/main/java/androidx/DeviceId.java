package androidx;

import java.util.UUID;

/**
 * This install's device id: made once, then kept in AppPrefs.
 */
public class DeviceId {

    public static String get() {
        String deviceId = AppPrefs.getDeviceId();
        if (deviceId.equals("")) {
            deviceId = UUID.randomUUID().toString();
            AppPrefs.setDeviceId(deviceId);
        }
        return deviceId;
    }
}
