package androidx;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Records that the signed-in user claimed the offer postId. */
public class rr0 {

    public static void a(Context context, es0 listener, String postId) {
        Map<String, String> fields = new HashMap<>();
        fields.put(StringKeys.cmIdKey(), postId);
        d.a(context, "api/claim", fields, listener);
    }
}
