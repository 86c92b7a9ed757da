package androidx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selbevio.cmb.R;

/**
 * Network checks: a() tells the user when the device is offline, b() does not.
 */
public class od {

    public static boolean a(Context context) {
        boolean online = b(context);
        if (!online) {
            cv0.z(context.getString(R.string.no_internet));
        }
        return online;
    }

    public static boolean b(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
