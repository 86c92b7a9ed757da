package androidx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.selbevio.ConnectionProblemActivity;
import com.selbevio.MyApplication;
import com.selbevio.cmb.R;

import java.util.List;

/**
 * Small device helpers every screen calls: log, toast, links, rate and share, the VPN check and the
 * install and store checks.
 */
public class AppUtils {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void toast(String message) {
        Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_LONG).show();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            log("AppUtils", "No app opens " + url);
        }
    }

    /** Opens this app's page in the store, or on the web when no store app is there. */
    public static void openStorePage(Context context) {
        String packageName = AppPrefs.getPackageName();
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void share(Context context, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
        } else {
            intent.setType("text/plain");
        }
        start(context, Intent.createChooser(intent, null));
    }

    /**
     * True when a network of this device runs through a VPN. When open is set, the
     * connection-problem screen is opened as well.
     */
    public static boolean isVpnActive(Context context, boolean open) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean vpn = false;
        if (manager != null) {
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    vpn = true;
                }
            }
        }
        if (vpn && open) {
            start(context, new Intent(context, ConnectionProblemActivity.class));
        }
        return vpn;
    }

    private static String[] installSource(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        manager.getPackageInfo(packageName, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.content.pm.InstallSourceInfo info = manager.getInstallSourceInfo(packageName);
            return new String[]{info.getInstallingPackageName(), info.getInitiatingPackageName()};
        }
        String installer = manager.getInstallerPackageName(packageName);
        return new String[]{installer, installer};
    }

    /**
     * True when the package is installed and, if storeCheck is set, was installed by a store of
     * AppPrefs' store list.
     */
    public static boolean isInstalled(Context context, String packageName, boolean storeCheck) {
        return isInstalledFromStores(context, packageName, storeCheck ? AppPrefs.getStoreList() : null);
    }

    /** The deeper check: the store both installed the package and started its install. */
    public static boolean isDeepStoreInstall(Context context, String packageName) {
        try {
            String[] source = installSource(context, packageName);
            List<String> stores = AppPrefs.getStoreList();
            return source[0] != null && source[1] != null && stores.contains(source[0].toLowerCase())
                    && stores.contains(source[1].toLowerCase());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the package is installed by one of the given stores; an empty list means AppPrefs'
     * store list, and null skips the store check.
     */
    public static boolean isInstalledFromStores(Context context, String packageName, List<String> stores) {
        try {
            String installer = installSource(context, packageName)[0];
            if (stores == null) {
                return true;
            }
            if (stores.isEmpty()) {
                stores = AppPrefs.getStoreList();
            }
            return installer != null && stores.contains(installer.toLowerCase());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An offer may open only without a VPN; otherwise the user is told on the given view.
     */
    public static boolean canOpenOffer(Context context, View view) {
        if (isVpnActive(context, false)) {
            Snackbar.make(view, context.getString(R.string.vpn_still_detected), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
