package androidx;

import android.content.Context;

import java.util.HashMap;

/** Registers this device once the terms are accepted; the answer holds the new user id and auth. */
public class RegisterRequest {

    public static void send(Context context, ResponseListener listener) {
        ServerApi.post(context, "api/register", new HashMap<>(), listener);
    }
}
