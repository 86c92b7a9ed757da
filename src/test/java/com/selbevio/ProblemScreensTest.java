/*
 * Robolectric tests of the connection-problem and device-problem screens and of
 * DeviceProblemActivity.buildQuery. Before each test, setUp points AppPrefs at the new
 * application's preferences and stores a session. setVpn then decides whether the active network
 * reports a VPN transport. Each screen test builds MainActivity, takes the intent it started, and
 * builds the problem screen from that same intent before clicking its button. The query test calls
 * the static builder directly.
 */
package com.selbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.AppPrefs;
import androidx.DeviceId;
import androidx.Offer;

import com.google.android.material.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connection-problem and device-problem screens and the contact query. */
@RunWith(RobolectricTestRunner.class)
public class ProblemScreensTest {

    /**
     * Fetched in setUp so that setVpn can change what this manager reports for the active network.
     */
    private ConnectivityManager manager;

    @Before
    public void setUp() {
        // This must come first: AppPrefs' static editor has to point at this test's preferences
        // before any session is stored.
        TestSupport.resetPrefs();
        // Stores user id "1" and auth "auth" the same way TestSupport.logIn stores a backend
        // answer.
        MyApplication.storeSessionInfo("1", "auth");
        manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A new capabilities object has no transports, so with on false the active network reports no
     * VPN. The entry is replaced, not removed.
     */
    private void setVpn(boolean on) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void vpnAtStartOpensConnectionScreenAndRetryWaitsForItToGo() {
        // The VPN is set before MainActivity is built, so its checks during setup already see it.
        setVpn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so later calls see only newer
        // starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectionProblemActivity.class.getName(), next.getComponent().getClassName());

        ConnectionProblemActivity screen = Robolectric.buildActivity(ConnectionProblemActivity.class, next).setup().get();
        screen.findViewById(com.selbevio.cmb.R.id.btn_retry).performClick();
        // Running the main looper's pending posts lets the snackbar be added before its text view
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_text is an id from the Material library, which is why R is imported from
        // com.google.android.material here.
        TextView snackbarText = screen.findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(com.selbevio.cmb.R.string.vpn_still_detected), snackbarText.getText().toString());
        // While the VPN is still reported, a retry only shows the snackbar and starts nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        setVpn(false);
        screen.findViewById(com.selbevio.cmb.R.id.btn_retry).performClick();
        Intent main2 = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main2.getComponent().getClassName());
        // The retry must clear the task, so that only the new MainActivity is left in it.
        assertTrue((main2.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gameFailingTheStoreCheckOpensDeviceScreenWhoseButtonOpensContactPage() {
        PackageInfo game = new PackageInfo();
        game.packageName = AppPrefs.getCmPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // The installer and initiator are set to "com.unknown", a package other than a store's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(game.packageName, "com.unknown", "com.unknown");
        // With this set true, launchGame must reject that installer and open
        // DeviceProblemActivity.
        AppPrefs.setPlayStore(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.launchGame(new Offer("5", "Offer", "today", "http://localhost/x", false, "0", false));
        // The start is read from the application's shadow, not from the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceProblemActivity.class.getName(), next.getComponent().getClassName());

        DeviceProblemActivity screen = Robolectric.buildActivity(DeviceProblemActivity.class, next).setup().get();
        screen.findViewById(com.selbevio.cmb.R.id.btn_contact_us).performClick();
        Uri page = shadowOf(screen).getNextStartedActivity().getData();
        // Only the part before '?' is compared with base_url joined to contact_us_url. The query
        // parameters are checked one by one below.
        assertEquals(screen.getString(com.selbevio.cmb.R.string.base_url) + screen.getString(com.selbevio.cmb.R.string.contact_us_url),
                page.toString().substring(0, page.toString().indexOf('?')));
        assertEquals(DeviceId.get(), page.getQueryParameter("ID"));
        assertEquals(screen.getPackageName(), page.getQueryParameter("PACKAGE"));
    }

    @Test
    public void buildQueryEncodesKeysAndValuesAndJoinsPairs() {
        // A LinkedHashMap keeps insertion order, so the expected string has A before B&C.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("A", "x y");
        params.put("B&C", "1=2");
        // Keys and values are form-encoded: "x y" becomes "x+y", "B&C" becomes "B%26C" and "1=2"
        // becomes "1%3D2". The pairs are joined with '&', and an empty map gives "".
        assertEquals("A=x+y&B%26C=1%3D2", DeviceProblemActivity.buildQuery(params));
        assertEquals("", DeviceProblemActivity.buildQuery(new LinkedHashMap<>()));
    }
}
