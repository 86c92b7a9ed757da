package androidx;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Records that the signed-in user claimed the offer postId. */
public class ClaimRequest {

    public static void send(Context context, ResponseListener listener, String postId) {
        Map<String, String> fields = new HashMap<>();
        fields.put(StringKeys.cmIdKey(), postId);
        ServerApi.post(context, "api/claim", fields, listener);
    }
}
