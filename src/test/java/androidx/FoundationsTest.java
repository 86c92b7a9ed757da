/*
 * Robolectric tests of AppUtils' install-source and VPN checks, Connectivity's online checks,
 * AppPrefs' store and visited-post lists, DeviceId, and MyApplication's handling of server
 * statuses. Robolectric shadows supply the installed package and its install source, the network
 * state and the toasts. setUp clears the preferences before each test, so stored lists and login
 * state start empty.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;


import com.selbevio.AcceptTermPrivacyActivity;
import com.selbevio.ConnectionProblemActivity;
import com.selbevio.MyApplication;
import com.selbevio.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The device checks every screen rests on, and AppPrefs' lists. */
@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    /**
     * No package is registered under this name until install runs.
     */
    private static final String GAME = "com.example.game";
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetPrefs();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Registers the package, then records the installer and the package that started the install,
     * in the argument order the shadow expects: package, initiator, installer.
     */
    private void install(String installer, String initiator) {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(GAME, initiator, installer);
    }

    @Test
    public void storeChecksFollowTheInstallerAndTheStoreList() {
        // Before install runs the package is unknown, so even the plain check fails.
        assertFalse(AppUtils.isInstalled(app, GAME, false));
        install("com.android.vending", "com.other.installer");
        assertTrue(AppUtils.isInstalled(app, GAME, false));
        // With the default store list, an install by the Play Store package also passes the
        // store-aware check.
        assertTrue(AppUtils.isInstalled(app, GAME, true));
        // The deeper check wants the store to have started the install as well.
        assertFalse(AppUtils.isDeepStoreInstall(app, GAME));
        // An empty list accepts this installer, while a list naming only another store rejects it.
        assertTrue(AppUtils.isInstalledFromStores(app, GAME, Collections.emptyList()));
        assertFalse(AppUtils.isInstalledFromStores(app, GAME, Collections.singletonList("com.other.store")));

        // A saved non-empty list replaces the defaults, so the Play Store installer no longer
        // counts.
        AppPrefs.setStoreList(Collections.singletonList("com.other.store"));
        assertFalse(AppUtils.isInstalled(app, GAME, true));
        install("com.other.store", "com.other.store");
        // With the listed store as both installer and initiator, the deep check passes.
        assertTrue(AppUtils.isDeepStoreInstall(app, GAME));
    }

    @Test
    public void vpnCheckOpensTheConnectionScreenOnlyWhenAsked() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default shadowed network has no VPN transport, so the check is false even when asked
        // to open the screen.
        assertFalse(AppUtils.isVpnActive(app, true));
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);

        // With the flag false, a VPN is reported but no activity starts; with true, the connection
        // problem screen is launched.
        assertTrue(AppUtils.isVpnActive(app, false));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AppUtils.isVpnActive(app, true));
        assertEquals(ConnectionProblemActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineChecksTellTheUserOnlyWhenAsked() {
        assertTrue(Connectivity.checkOnline(app));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports being offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Connectivity.isOnline(app));
        // isOnline stays silent; only checkOnline shows the no-internet toast.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(Connectivity.checkOnline(app));
        assertEquals(app.getString(com.selbevio.cmb.R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeListFallsBackAndVisitedPostsKeepTheirOrder() {
        // An unset list reads as the two default store packages, and saving an empty list falls
        // back to the same two.
        assertEquals(Arrays.asList("com.android.vending", "com.google.android.feedback"), AppPrefs.getStoreList());
        AppPrefs.setStoreList(new ArrayList<>());
        assertEquals(2, AppPrefs.getStoreList().size());

        assertTrue(AppPrefs.getVisitedPosts().isEmpty());
        List<String> posts = new ArrayList<>(Arrays.asList("7", "3"));
        // The order 7, 3 is kept as given, not sorted.
        AppPrefs.setVisitedPosts(posts);
        assertEquals(posts, AppPrefs.getVisitedPosts());
        // Repeated calls give the same device id.
        assertEquals(DeviceId.get(), DeviceId.get());
    }

    @Test
    public void aServerStatusStopsTheCallerAndA401EndsTheSession() throws Exception {
        // Logged in first, so the test can tell whether a status logs the user out.
        MyApplication.storeSessionInfo("9", "auth");
        assertTrue(MyApplication.handlePushAction(app, new JSONObject("{\"result\":true}")));
        // A 503 shows its message and returns false, but keeps the login and starts no activity.
        assertFalse(MyApplication.handlePushAction(app, new JSONObject("{\"code\":\"503\",\"message\":\"Down for a while\"}")));
        assertEquals("Down for a while", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.isLoggedIn());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A 401 also clears the login and opens the terms screen.
        assertFalse(MyApplication.handlePushAction(app, new JSONObject("{\"code\":\"401\",\"message\":\"Sign in again\"}")));
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals(AcceptTermPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
