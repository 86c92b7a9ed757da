package androidx;

import android.content.Context;

import java.util.HashMap;

/** Registers this device once the terms are accepted; the answer holds the new user id and auth. */
public class o40 {

    public static void a(Context context, es0 listener) {
        d.a(context, "api/register", new HashMap<>(), listener);
    }
}
