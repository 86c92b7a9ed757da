/*
 * Robolectric tests of the terms screen: the Agree button follows the checkbox, and a tap
 * registers through the request layer against an in-process server on port 8787. setUp resets
 * preferences and starts the activity, and tests that need the server start it with a state file
 * in a temporary folder. tearDown cancels pending requests before stopping the server. Outcomes
 * are read from the server's user count, saved preferences, the latest toast and the next started
 * activity.
 */
package com.selbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.AppPrefs;
import androidx.ServerApi;
import androidx.ResponseListener;
import androidx.RequestError;
import androidx.RegisterRequest;

import com.selbevio.cmb.R;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Accepting the terms, end to end through the request layer and the in-process backend. */
@RunWith(RobolectricTestRunner.class)
public class AcceptTermsTest {
    /**
     * A fresh folder for each test, so each server's state file starts out absent.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Server server;
    private AcceptTermPrivacyActivity activity;
    private Button agree;

    @Before
    public void setUp() {
        // Cleared before the activity starts, so login state and package name do not carry over
        // between tests.
        TestSupport.resetPrefs();
        activity = Robolectric.setupActivity(AcceptTermPrivacyActivity.class);
        agree = activity.findViewById(R.id.btn_agree);
    }

    @After
    public void tearDown() {
        // Cancels first, so no request is still in flight when the server stops.
        ServerApi.cancelAll();
        if (server != null) server.stop();
    }

    private void startServer(Path state) throws Exception {
        // Server.DATA is the seed data, and state is the file where registered users are saved.
        server = new Server(Server.DATA, state).start(8787);
    }

    /** Ticks the box, taps Agree and waits for the answer, which enables the button again. */
    private void acceptTerms() {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The button turns disabled while the request is in flight; its return to enabled marks
        // that an answer arrived, whether success or error.
        agree.performClick();
        assertFalse(agree.isEnabled());
        TestSupport.await(agree::isEnabled);
    }

    @Test
    public void agreeFollowsTheCheckbox() {
        CheckBox box = activity.findViewById(R.id.checkbox);
        box.setChecked(true);
        assertTrue(agree.isEnabled());
        // An enabled button is fully opaque, and a disabled one is dimmed to 0.3.
        assertEquals(1f, agree.getAlpha(), 0.01f);
        box.setChecked(false);
        assertFalse(agree.isEnabled());
        assertEquals(0.3f, agree.getAlpha(), 0.01f);
    }

    @Test
    public void agreeRegistersAndOpensTheOffers() throws Exception {
        Path state = tmp.getRoot().toPath().resolve("state.json");
        startServer(state);

        acceptTerms();

        assertEquals(1, server.userCount());
        assertTrue(AppPrefs.isLoggedIn());
        assertNotEquals("0", AppPrefs.getUserId());
        // The store list is taken from the server's registration answer.
        assertEquals(Arrays.asList("com.android.vending", "com.sec.android.app.samsungapps"), AppPrefs.getStoreList());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server keeps the user across a restart.
        server.stop();
        // A new server on the same state file reads back the saved user.
        assertEquals(1, new Server(Server.DATA, state).userCount());
    }

    @Test
    public void httpErrorAnswerShowsServerError() throws Exception {
        // The state cannot be saved under a plain file: the server answers HTTP 500.
        startServer(tmp.newFile("not-a-folder").toPath().resolve("state.json"));

        acceptTerms();

        // No user is saved, the server-error toast shows, and the user stays logged out with no
        // next screen.
        assertEquals(0, server.userCount());
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedRegistrationShowsSomethingWentWrong() throws Exception {
        startServer(tmp.getRoot().toPath().resolve("state.json"));
        // The server refuses a package it does not know, which gives the generic message rather
        // than the server-error one.
        AppPrefs.setPackageName("com.example.unknown");

        acceptTerms();

        assertEquals(0, server.userCount());
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelReportsCancelledInsteadOfTheAnswer() throws Exception {
        startServer(tmp.getRoot().toPath().resolve("state.json"));
        List<String> outcomes = new ArrayList<>();
        // Sends a registration request directly, without the activity, to observe the listener's
        // callbacks.
        RegisterRequest.send(RuntimeEnvironment.getApplication(), new ResponseListener() {
            @Override
            public void onError(RequestError error) {
                outcomes.add(error.getKind() + " " + error.getCode());
            }

            @Override
            public void onResponse(String response) {
                outcomes.add(response);
            }
        });

        // Cancelling right after sending makes the listener get a cancelled error with code 0
        // instead of the response.
        ServerApi.cancelAll();
        TestSupport.await(() -> !outcomes.isEmpty());
        // Waits and drains the main looper so that any late answer would show up; a single entry
        // proves none got through.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("requestCancelledError 0"), outcomes);
    }
}
