package androidx;

import android.content.Context;

import java.util.HashMap;

/** Asks the server for the settings and offers of the signed-in user. */
public class ConfigRequest {

    public static void send(Context context, ResponseListener listener) {
        ServerApi.post(context, "api/config", new HashMap<>(), listener);
    }
}
