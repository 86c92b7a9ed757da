/*
 * Robolectric tests of the main offer list against an in-process backend supplied by the
 * TestSupport.Backend rule. Each test opens MainActivity, waits for the list, then drives taps,
 * menu items and WebView navigation, and checks server claim counts, saved preferences, started
 * intents and toasts. The interstitial counters on MyApplication are static, so setUp zeroes them
 * before each test. Helpers find rows by title, read their claim count and read-state colour, and
 * tap the Close word of a control; several tests read the private webView field by reflection.
 * Some tests first serve an edited copy of Server.DATA.
 */
package com.selbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.AppPrefs;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbevio.cmb.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.Server;

/** The offer list against the in-process backend: loading, settings, menu, and opening an offer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The package the app treats as the game; launch intents must target it.
     */
    private static final String GAME = AppPrefs.getCmPackage();

    @Rule
    public TestSupport.Backend backend = new TestSupport.Backend();

    private MainActivity activity;

    @Before
    public void setUp() {
        // The counters are static; without the reset, counts from earlier tests would break the
        // check of exactly one per network.
        MyApplication.glInterstitialShown = MyApplication.fbInterstitialShown = MyApplication.mxInterstitialShown = MyApplication.untInterstitialShown = 0;
    }

    /** Opens the list and waits until the offers show and the splash is gone. */
    private void open() {
        // setup() runs the activity through resume; the wait that follows is for the offer list,
        // and the looper is then advanced 5 seconds so delayed work such as hiding the splash
        // runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await(() -> activity.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private View row(String title) {
        RecyclerView list = activity.findViewById(R.id.postListView);
        // Only rows on screen are children of the RecyclerView, so a row scrolled out of view
        // fails as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txt_title);
            if (text != null && text.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private String count(String title) {
        return ((TextView) row(title).findViewById(R.id.txt_count)).getText().toString();
    }

    private boolean claimed(String title) {
        // A claimed row has the colorListRead background; the resolved colour ints are compared.
        return ((ColorDrawable) row(title).getBackground()).getColor() == ContextCompat.getColor(activity, R.color.colorListRead);
    }

    /** Taps the middle of the word that lies on a close control, as a finger would. */
    private static void tapTheWordOn(View control) {
        // The Close word is the second child of the control's parent frame, and the assert below
        // checks that layout.
        ViewGroup frame = (ViewGroup) control.getParent();
        TextView word = (TextView) frame.getChildAt(1);
        assertEquals("Close", word.getText().toString());
        // The centre of the word in the frame's coordinates, which are the coordinates
        // dispatchTouchEvent on the frame expects.
        float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later, delivered to the frame, so its own touch handling picks the
        // child that gets the click.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedInStartShowsServerOffersSettingsAndMenu() {
        // Marks post 102 as visited before opening, so "2 million coins" shows as claimed.
        AppPrefs.setVisitedPosts(Arrays.asList("102"));
        open();

        assertEquals(View.GONE, activity.findViewById(R.id.linear_splash).getVisibility());
        assertEquals(activity.getString(R.string.claim_count, "0"), count("25 free spins"));
        assertFalse(claimed("25 free spins"));
        assertTrue(claimed("2 million coins"));
        // After the first full load: a banner in its container and a native ad row after the third offer.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        // Three offers plus one native ad row make 4 items.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.postListView)).getAdapter().getItemCount());
        assertEquals("New rewards every day.", ((TextView) activity.findViewById(R.id.txt_note)).getText().toString());
        tapTheWordOn(activity.findViewById(R.id.img_note_close));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_notice).getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The overflow popup is light, so its labels must be dark.
        toolbar.showOverflowMenu();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is the last window added, so the labels are searched in it.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ArrayList<View> labels = new ArrayList<>();
        windows.get(windows.size() - 1).findViewsWithText(labels, "Facebook", View.FIND_VIEWS_WITH_TEXT);
        // Luminance below 0.2 means a dark label.
        assertTrue(Color.luminance(((TextView) labels.get(0)).getCurrentTextColor()) < 0.2f);
        toolbar.hideOverflowMenu();
        Menu menu = toolbar.getMenu();
        // With the seed data, all five of these menu items are visible.
        for (int id : new int[]{R.id.action_facebook, R.id.action_instagram, R.id.action_twitter, R.id.action_youtube, R.id.action_surprise}) {
            assertTrue(menu.findItem(id).isVisible());
        }
        shadowOf(activity).clickMenuItem(R.id.action_facebook);
        assertEquals("https://www.example.com/social/fb", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_rate_us);
        // Rate-us opens the store page for the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Share opens a chooser, and the shared text lies on the wrapped intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Collect the daily rewards: https://www.example.com/app", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.action_surprise);
        assertEquals(SurpriseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back: the first press only warns.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // The first back press only warns and does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    private WebView webView() throws Exception {
        // Reads the private field by reflection; it stays null until an offer opens in the
        // WebView.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(activity);
    }

    @Test
    public void tapGoesThroughEachNetworksInterstitialToTheOfferAndBlockedHostClaimsOnce() throws Exception {
        open();
        TestSupport.installGame("com.android.vending");
        WebView previous = null;
        // Four rounds, each enabling exactly one network flag, in the order gl, fb, mx, unt.
        for (int network = 0; network < 4; network++) {
            AppPrefs.setGlExtraFlag(network == 0);
            AppPrefs.setFbExtraFlag(network == 1);
            AppPrefs.setMxExtraFlag(network == 2);
            AppPrefs.setUntExtraFlag(network == 3);
            row("25 free spins").performClick();
            // Captured for the lambda; waiting for a WebView other than the previous one proves
            // each round loaded the offer anew.
            final WebView last = previous;
            TestSupport.await(() -> {
                try {
                    return webView() != null && webView() != last;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            previous = webView();
            assertEquals("https://rewards.example.com/r/103", shadowOf(previous).getLastLoadedUrl());
        }
        // Each network's interstitial was shown exactly once.
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(MyApplication.glInterstitialShown,
                MyApplication.fbInterstitialShown, MyApplication.mxInterstitialShown, MyApplication.untInterstitialShown));

        // Intercepting the go URL twice: each time it returns true and launches the game with
        // ACTION_VIEW, yet the claim count ends at 1.
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(previous).getWebViewClient().shouldOverrideUrlLoading(previous, "https://rewards.example.com/go?id=103"));
            Intent game = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, game.getAction());
            assertEquals(GAME, game.getComponent().getPackageName());
            assertEquals("https://rewards.example.com/go?id=103", game.getDataString());
        }
        // A URL on another host is not overridden, so the WebView loads it itself.
        assertFalse(shadowOf(previous).getWebViewClient().shouldOverrideUrlLoading(previous, "https://www.example.com/other"));
        // The claim is sent in the background; the wait and idle let the posted list update run
        // before the row is checked.
        TestSupport.await(() -> backend.server.claimCount("103") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.claim_count, "1"), count("25 free spins"));
        assertTrue(claimed("25 free spins"));
        assertEquals(Arrays.asList("103"), AppPrefs.getVisitedPosts());
    }

    @Test
    public void aSecondTapWhileTheUnityAdShowsStillOpensItsOffer() {
        open();
        TestSupport.installGame("com.android.vending");
        AppPrefs.setGlExtraFlag(false);
        AppPrefs.setFbExtraFlag(false);
        AppPrefs.setMxExtraFlag(false);
        AppPrefs.setUntExtraFlag(true);
        // The first tap starts the Unity interstitial; the second tap, made while it shows, still
        // claims offer 101 and opens it.
        row("2 million coins").performClick();
        row("10 free spins").performClick();
        TestSupport.await(() -> backend.server.claimCount("101") == 1);
        assertEquals("https://www.example.com/r/101", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void directOfferOpensOutsideAndGameChecksGuardTheTap() {
        open();
        // Without the game installed, a tap only shows game_not_found.
        row("10 free spins").performClick();
        assertEquals(activity.getString(R.string.game_not_found), ShadowToast.getTextOfLatestToast());

        TestSupport.installGame("com.android.vending");
        // Turning ad opening off skips the interstitial, so the tap goes straight to the offer.
        AppPrefs.setAdOpen(false);
        row("10 free spins").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offer 101 opens in an outside activity, unlike offer 103, which loads in the WebView.
        assertEquals("https://www.example.com/r/101", shadowOf(activity).getNextStartedActivity().getDataString());
        TestSupport.await(() -> backend.server.claimCount("101") == 1);
        assertEquals(activity.getString(R.string.claim_count, "1"), count("10 free spins"));
    }

    @Test
    public void withoutTheGameABlockedHostShowsTheDownloadToastAndClaimsNothing() throws Exception {
        open();
        // Installed from a store, but with nothing to launch.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(activity.getPackageManager()).installPackage(game);
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(GAME, "com.android.vending", "com.android.vending");
        AppPrefs.setAdOpen(false);
        row("2 million coins").performClick();
        TestSupport.await(() -> {
            try {
                return webView() != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The override returns true, but with nothing to launch the download toast shows and no
        // visit is recorded.
        assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), "https://rewards.example.com/r/102"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.download_coin_master_app), ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.getVisitedPosts().isEmpty());
    }

    @Test
    public void offlineStartRetriesEveryFiveSecondsAndAFailedAnswerAfterTen() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Starts offline with the server stopped, then restores the network so the 5-second retry
        // can run.
        shadowOf(manager).setActiveNetworkInfo(null);
        backend.server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(manager).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The retry reached the stopped server; its error schedules the next try ten seconds on.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The server is back, but the next try is due 10 seconds after the error, so after 9
        // seconds the list is still hidden.
        backend.start(Server.DATA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
        // One more second reaches the 10-second retry, which loads the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> activity.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void missingSettingsResetStringsKeepFlagsAndAMalformedOfferStopsTheList() throws Exception {
        // An edited copy of the seed data, written to a temp file for the backend to serve.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Server.DATA))).getAsJsonObject();
        JsonObject settings = data.getAsJsonObject("settings");
        settings.remove("fb");
        settings.remove("is_copy");
        settings.remove("surprise_menu");
        Path file = backend.folder.newFile("data.json").toPath();
        Files.write(file, data.toString().getBytes());
        backend.start(file);
        AppPrefs.setFacebookUrl("https://old.example.com");
        AppPrefs.setCopied(true);
        AppPrefs.setSurpriseMenu(true);
        open();

        // With its key missing, the Facebook URL is reset to empty and the surprise menu flag to
        // false, while the copied flag stays true.
        assertEquals("", AppPrefs.getFacebookUrl());
        assertTrue(AppPrefs.isCopied());
        assertFalse(AppPrefs.isSurpriseMenu());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_surprise).isVisible());
        // An empty Facebook URL hides its menu item.
        assertFalse(menu.findItem(R.id.action_facebook).isVisible());

        // A malformed second offer stops parsing: the list keeps only the first.
        data.getAsJsonArray("offers").get(1).getAsJsonObject().remove("title");
        Files.write(file, data.toString().getBytes());
        // Refresh fetches the rewritten file again.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        RecyclerView list = activity.findViewById(R.id.postListView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void customPopupShowsOnceAfterTheSplashAndOpensItsLink() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Server.DATA))).getAsJsonObject();
        JsonObject myAds = data.getAsJsonObject("settings").getAsJsonObject("my_ads");
        // ad_op turns the popup on, and a local file URI for the image avoids any network fetch.
        myAds.addProperty("ad_op", true);
        myAds.addProperty("is_playstore", false);
        myAds.addProperty("image", new java.io.File("src/main/res/drawable/abc_vector_material.png").toURI().toString());
        Path file = backend.folder.newFile("data.json").toPath();
        Files.write(file, data.toString().getBytes());
        backend.start(file);
        open();

        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Tapping the popup image opens its promo link.
        popup.findViewById(R.id.img_ads).performClick();
        assertEquals("https://www.example.com/promo", shadowOf(activity).getNextStartedActivity().getDataString());
        tapTheWordOn(popup.findViewById(R.id.img_close));
        assertFalse(popup.isShowing());

        // After a refresh the latest dialog is still the same instance, so the popup does not show
        // a second time.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        TestSupport.await(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(popup, ShadowDialog.getLatestDialog());
    }
}
