/*
 * Tests of SurpriseActivity run against the Backend rule, which gives a local server on port 8787
 * and a logged-in session. open builds a SurpriseEvent and builds the activity with the config and
 * its id as extras. visibility and text then read views from the current activity. The tests cover
 * the countdown text and colour, which step is shown, the ad step reached from MainActivity's
 * menu, and the claim. For the claim they check that the game is required, the link loads in the
 * WebView, allowed hosts are handed to the game, and a claim is counted once per id. They also
 * check that an image URL is loaded into the story image.
 */
package com.selbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.AppPrefs;
import androidx.NotificationKeys;
import androidx.core.content.ContextCompat;
import androidx.AppUtils;
import androidx.SurpriseEvent;

import com.selbevio.cmb.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The surprise screen: countdown and steps, the ad before the claim, and the claim itself. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseActivityTest {
    /**
     * The intent a successful claim starts must belong to this game package.
     */
    private static final String GAME = AppPrefs.getCmPackage();

    /**
     * Before each test the rule resets preferences, starts the backend and logs in. After each
     * test it cancels requests, stops the server and deletes its folder.
     */
    @Rule
    public TestSupport.Backend backend = new TestSupport.Backend();

    private SurpriseActivity activity;
    /**
     * Passed into every config that open builds; it stays empty unless a test sets it before
     * calling open.
     */
    private String image = "";

    /**
     * The single allowed host is "rewards.example.com", and the same default AdConfig fills all
     * four ad slots. Each call replaces activity, so the helpers read the newest screen.
     */
    private void open(int id, long endTime, String link, boolean outside) {
        SurpriseEvent.AdConfig off = new SurpriseEvent.AdConfig();
        SurpriseEvent config = new SurpriseEvent(id, endTime, "Spin event", "Spins for everyone", image, "Claim", "Gone", link, outside, true, false,
                new ArrayList<>(Arrays.asList("rewards.example.com")), new ArrayList<>(), off, off, off, off);
        activity = Robolectric.buildActivity(SurpriseActivity.class,
                new Intent().putExtra(NotificationKeys.notificationIdKey(), id).putExtra(NotificationKeys.surpriseConfigKey(), config)).setup().get();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fromTheMenuTapHereShowsAnAdThenStepTwoAndClaimMarksTheEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The surprise menu item is usable only after AppPrefs.isSurpriseMenu turns true, which
        // depends on a background answer, so the test waits for it.
        TestSupport.await(AppPrefs::isSurpriseMenu);
        shadowOf(main).clickMenuItem(R.id.action_surprise);
        activity = Robolectric.buildActivity(SurpriseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // These texts are not in any config built here; they arrive with the intent MainActivity
        // started.
        assertEquals("Event Title", text(R.id.txt_title));
        assertEquals("This is event description", text(R.id.txt_description));
        assertEquals("Claim Now", text(R.id.btn_claim_now));
        // Ten minutes from the tap, less the real time the screen took to start.
        String start = text(R.id.txt_event_time);
        // The pattern allows 10:00 down to 09:40.
        assertTrue(start, start.matches("Ends in 00:(10:00|09:[45]\\d)"));
        assertEquals(View.VISIBLE, visibility(R.id.step1));
        // One second of looper time must tick the countdown and change the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(start.equals(text(R.id.txt_event_time)));
        // Going back during step one does not finish the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Tapping shows the loader while the ad runs. After it, the loader and the tap link are
        // gone and step two shows.
        activity.findViewById(R.id.txt_tap_here).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.stepLoader));
        TestSupport.await(() -> visibility(R.id.stepLoader) == View.GONE);
        assertEquals(View.GONE, visibility(R.id.txt_tap_here));
        TestSupport.await(() -> visibility(R.id.step2) == View.VISIBLE);
        // step1 is checked only after another second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, visibility(R.id.step1));

        // With the game installed from the store, the claim passes and line0 takes the read
        // colour.
        TestSupport.installGame("com.android.vending");
        activity.findViewById(R.id.btn_claim_now).performClick();
        assertEquals(ContextCompat.getColor(activity, R.color.colorListRead),
                ((ColorDrawable) activity.findViewById(R.id.line0).getBackground()).getColor());
    }

    @Test
    public void countdownColoursAndStepsFollowTheTimeLeft() {
        // 3725000 ms is 1 h 2 min 5 s. Time passes before the text is set, so the pattern accepts
        // 01:01 or 01:02 with any seconds. The colour is colorTimeHigh.
        open(1, AppUtils.now() + 3725000, "", false);
        assertTrue(text(R.id.txt_event_time).matches("Ends in 01:0[12]:\\d\\d"));
        assertEquals(ContextCompat.getColor(activity, R.color.colorTimeHigh), ((TextView) activity.findViewById(R.id.txt_event_time)).getCurrentTextColor());

        // 90000 ms, a minute and a half, gives colorTimeLow and jumps straight to step two.
        open(2, AppUtils.now() + 90000, "", false);
        assertEquals(ContextCompat.getColor(activity, R.color.colorTimeLow), ((TextView) activity.findViewById(R.id.txt_event_time)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(R.id.step2));
        assertEquals(View.GONE, visibility(R.id.step1));

        // An end time of 0 shows no countdown and keeps step one.
        open(3, 0, "", false);
        assertEquals("", text(R.id.txt_event_time));
        assertEquals(View.VISIBLE, visibility(R.id.step1));

        // An end time in the past shows the expired text, hides the live part and shows step two.
        open(4, AppUtils.now() - 1000, "", false);
        assertEquals(View.VISIBLE, visibility(R.id.txt_expired));
        assertEquals(View.GONE, visibility(R.id.linear_alive));
        assertEquals(View.VISIBLE, visibility(R.id.step2));
    }

    @Test
    public void claimNeedsTheGameOpensAllowedHostsInItAndCountsOncePerId() throws Exception {
        open(42, 0, "https://www.example.com/event", false);
        activity.findViewById(R.id.btn_claim_now).performClick();
        // With no game installed, the claim only shows this toast.
        assertEquals("Oops, Game Not Found!", ShadowToast.getTextOfLatestToast());

        TestSupport.installGame("com.android.vending");
        activity.findViewById(R.id.btn_claim_now).performClick();
        // webView is private, so reflection is needed to reach its shadow's last URL and client.
        java.lang.reflect.Field field = SurpriseActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(activity);
        assertEquals("https://www.example.com/event", shadowOf(web).getLastLoadedUrl());
        // A URL on an allowed host is taken over (true) and opened in the game, with the URL as
        // the intent's data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://rewards.example.com/e/42"));
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GAME, game.getComponent().getPackageName());
        assertEquals("https://rewards.example.com/e/42", game.getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/x"));
        // The id is recorded as visited, and the backend must count exactly one claim for "42".
        assertEquals(Arrays.asList("42"), AppPrefs.getVisitedPosts());
        TestSupport.await(() -> backend.server.claimCount("42") == 1);

        // A second screen for the same id clears its notification, starts claimed and sends no second
        // claim; open outside uses the link.
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under id 42 so the next screen can be seen clearing it.
        notifications.notify(42, new Notification());
        // With outside true, the claim opens the link in another activity instead of the WebView.
        open(42, 0, "https://www.example.com/event", true);
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(ContextCompat.getColor(activity, R.color.colorListRead),
                ((ColorDrawable) activity.findViewById(R.id.line0).getBackground()).getColor());
        activity.findViewById(R.id.btn_claim_now).performClick();
        assertEquals("https://www.example.com/event", shadowOf(activity).getNextStartedActivity().getDataString());
        // Waits 200 ms of real time, so that a second claim would have reached the backend before
        // the count is checked.
        Thread.sleep(200);
        assertEquals(1, backend.server.claimCount("42"));
    }

    @Test
    public void anImageInTheConfigIsLoadedIntoTheStoryImage() throws Exception {
        File picture = backend.folder.newFile("story.png");
        // The 40x30 picture has a 4:3 ratio, and a file Uri of it becomes the config's image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        image = Uri.fromFile(picture).toString();
        open(5, 0, "", false);
        ImageView story = activity.findViewById(R.id.img_story);
        // Glide scales the 4:3 picture into the square view; the placeholder is square.
        TestSupport.await(() -> story.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) story.getDrawable()).getBitmap().getWidth() != ((BitmapDrawable) story.getDrawable()).getBitmap().getHeight());
        Bitmap shown = ((BitmapDrawable) story.getDrawable()).getBitmap();
        // The shown bitmap must keep 4:3: for 40x30, 4*30 equals 3*40, both 120.
        assertEquals(4 * shown.getHeight(), 3 * shown.getWidth());
    }
}
