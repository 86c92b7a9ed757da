package androidx;

import android.content.Context;

import java.util.HashMap;

/** Asks the server for the settings and offers of the signed-in user. */
public class yw {

    public static void a(Context context, es0 listener) {
        d.a(context, "api/config", new HashMap<>(), listener);
    }
}
