/*
 * Builds a form POST from the common device and app fields plus the caller's fields, wraps it in a
 * Call, registers that Call in PENDING and runs it on POOL. Call.run sends the request and passes
 * its outcome to deliver, which posts to the main thread. cancelAll and deliver both take a Call
 * out of PENDING under its lock, so whichever gets there first is the only one to answer the
 * listener. Each request therefore produces at most one callback.
 */
package androidx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.selbevio.cmb.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's requests to its server: form POSTs under R.string.base_url, sent off the main thread with the
 * user, device and app fields; each answer or error comes back on the main thread unless cancelled first.
 */
public class ServerApi {
    /**
     * The cached pool reuses idle threads and adds new ones as needed, so concurrent requests
     * never queue behind each other; the daemon flag keeps these threads from holding the JVM
     * open.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "request");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds calls that have neither delivered nor been cancelled, guarded by its own monitor;
     * removing a call from it is what claims the right to answer the listener.
     */
    private static final List<Call> PENDING = new ArrayList<>();

    /** Posts fields plus the common fields to base_url + path. Call on the main thread. */
    static void post(Context context, String path, Map<String, String> fields, ResponseListener listener) {
        // The caller's fields go in after the common ones, so a caller key equal to a common key
        // replaces its value while keeping the common key's place in the body.
        Map<String, String> all = commonFields(context);
        all.putAll(fields);
        // The body is encoded now, on the calling thread, so it carries the preference values as
        // they are at call time; the path is appended to base_url with no separator added.
        Call call = new Call(context.getString(R.string.base_url) + path, form(all), AppPrefs.getPackageName(), listener);
        // Registering before execute means a cancelAll that races with the start still finds the
        // call, and deliver's later remove succeeds.
        synchronized (PENDING) {
            PENDING.add(call);
        }
        POOL.execute(call::run);
    }

    /** Cancels every pending request: each reports an error of kind "requestCancelledError" instead. */
    public static void cancelAll() {
        // Snapshots and clears under the lock, then works outside it; a later deliver for these
        // calls finds them gone and stays silent.
        List<Call> calls;
        synchronized (PENDING) {
            calls = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Call call : calls) {
            // Set before disconnect, so a run that has opened the connection but not yet sent
            // anything returns at its cancelled check.
            call.cancelled = true;
            // Disconnecting usually makes a run blocked in connect or read fail with an
            // IOException, and that failure is never delivered.
            POOL.execute(call::disconnect);
            new Handler(Looper.getMainLooper()).post(() -> call.listener.onError(new RequestError("Request cancelled", 0, RequestError.CANCELLED)));
        }
    }

    /**
     * Values that come back null are sent as empty strings by form.
     */
    private static Map<String, String> commonFields(Context context) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(StringKeys.userIdKey(), AppPrefs.getUserId());
        fields.put(StringKeys.userAuthKey(), AppPrefs.getUserAuth());
        fields.put(StringKeys.deviceIdKey(), DeviceId.get());
        fields.put(StringKeys.deviceTypeKey(), AppPrefs.getDeviceType());
        fields.put(StringKeys.fcmTokenKey(), AppPrefs.getFcmToken());
        fields.put(StringKeys.appVersionKey(), appVersion(context));
        fields.put(StringKeys.packageNameKey(), AppPrefs.getPackageName());
        fields.put(StringKeys.brandKey(), Build.BRAND);
        fields.put(StringKeys.modelKey(), Build.MODEL);
        fields.put(StringKeys.manufacturerKey(), Build.MANUFACTURER);
        fields.put(StringKeys.deviceKey(), Build.DEVICE);
        fields.put(StringKeys.fingerprintKey(), Build.FINGERPRINT);
        fields.put(StringKeys.hardwareKey(), Build.HARDWARE);
        fields.put(StringKeys.productKey(), Build.PRODUCT);
        return fields;
    }

    /**
     * Returns an empty string both when versionName is null and when the package lookup fails.
     */
    private static String appVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * URLEncoder turns a space into '+', so {a: "x y", b: null} becomes "a=x+y&b=".
     */
    private static String form(Map<String, String> fields) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) body.append('&');
                String value = field.getValue() == null ? "" : field.getValue();
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /** One request; it answers only while still pending, so a cancelled one stays silent. */
    private static final class Call {
        final String url;
        final String body;
        final String appPackage;
        final ResponseListener listener;
        /**
         * cancelled and connection are written on one thread and read on others, hence volatile.
         */
        volatile boolean cancelled;
        volatile HttpURLConnection connection;

        Call(String url, String body, String appPackage, ResponseListener listener) {
            this.url = url;
            this.body = body;
            this.appPackage = appPackage;
            this.listener = listener;
        }

        void run() {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                connection = c;
                // A cancelAll that ran before connection was set found null and disconnected
                // nothing; this check stops that request, and the finally block still disconnects.
                if (cancelled) return;
                // When either timeout expires, the resulting IOException reaches the listener as a
                // CONNECTION error with code 0.
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                c.setRequestProperty(StringKeys.appPackageHeaderKey(), appPackage);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                // A code below 400 reads the input stream, so a 304 is read normally but still
                // reported as a SERVER error; a missing error stream yields "".
                String text = read(code < 400 ? c.getInputStream() : c.getErrorStream());
                if (code >= 200 && code < 300) {
                    deliver(null, text);
                } else {
                    deliver(new RequestError(text, code, RequestError.SERVER), null);
                }
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null".
                deliver(new RequestError(String.valueOf(e.getMessage()), 0, RequestError.CONNECTION), null);
            } finally {
                disconnect();
            }
        }

        void disconnect() {
            HttpURLConnection c = connection;
            if (c != null) c.disconnect();
        }

        private void deliver(RequestError error, String response) {
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (PENDING) {
                    // Runs on the main thread; returning here drops the result of a call that
                    // cancelAll already answered.
                    if (cancelled || !PENDING.remove(this)) return;
                }
                if (error != null) listener.onError(error);
                else listener.onResponse(response);
            });
        }

        /**
         * Reads the whole stream in 8 KB chunks, decodes it as UTF-8 and closes it even on
         * failure.
         */
        private static String read(InputStream in) throws IOException {
            if (in == null) return "";
            try (InputStream stream = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                return bytes.toString("UTF-8");
            }
        }
    }
}
