package com.selbevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.AppPrefs;
import androidx.ServerApi;
import androidx.ResponseListener;
import androidx.RequestError;
import androidx.RegisterRequest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import server.Server;

/** Shared by the tests: fresh preferences, waiting for background answers, a registered session. */
public final class TestSupport {

    /** Robolectric makes a new application per test: AppPrefs' static editor is pointed at its preferences. */
    public static void resetPrefs() {
        try {
            Field editor = AppPrefs.class.getDeclaredField("editor");
            editor.setAccessible(true);
            editor.set(null, MyApplication.preferences.edit());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds of real time. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Installs the game with a launcher activity, installed and started by the given store. */
    public static void installGame(String store) {
        String game = AppPrefs.getCmPackage();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(game, game + ".Start");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        packages.setInstallSourceInfo(game, store, store);
    }

    /** Registers with the running backend and keeps the session, as accepting the terms does. */
    public static void logIn() {
        RegisterRequest.send(RuntimeEnvironment.getApplication(), new ResponseListener() {
            @Override
            public void onError(RequestError error) {
                throw new AssertionError(error.getBody());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    MyApplication.storeSessionInfo(json.getString("user_id"), json.getString("user_auth"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        await(AppPrefs::isLoggedIn);
    }

    /** The backend on port 8787 with its own state file and a registered session; stopped after the test. */
    public static final class Backend extends ExternalResource {
        public final TemporaryFolder folder = new TemporaryFolder();
        public Server server;

        @Override
        protected void before() throws Throwable {
            folder.create();
            resetPrefs();
            start(Server.DATA);
            logIn();
        }

        /** (Re)starts the backend on the given data file, keeping its state. */
        public void start(Path data) throws IOException {
            if (server != null) server.stop();
            server = new Server(data, folder.getRoot().toPath().resolve("state.json")).start(8787);
        }

        @Override
        protected void after() {
            ServerApi.cancelAll();
            server.stop();
            folder.delete();
        }
    }
}
