/*
 * Checks whether the device has a connected active network, with an optional toast when it has
 * none.
 */
package androidx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selbevio.cmb.R;

/**
 * Network checks: checkOnline() tells the user when the device is offline, isOnline() does not.
 */
public class Connectivity {

    /**
     * On an offline result this shows the no_internet string as a toast before returning false.
     */
    public static boolean checkOnline(Context context) {
        boolean online = isOnline(context);
        if (!online) {
            AppUtils.toast(context.getString(R.string.no_internet));
        }
        return online;
    }

    public static boolean isOnline(Context context) {
        // A missing ConnectivityManager or no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
