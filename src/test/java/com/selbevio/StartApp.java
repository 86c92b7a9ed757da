/*
 * Runs the app under Robolectric on a 360x640dp screen with native graphics, the way a device
 * would start it. It starts the local backend on port 8787 and builds the launcher activity. For
 * 100 ticks it builds each intent the app starts for its own components. It then prints the
 * visible texts of the last screen that got past onCreate and saves a PNG of it. The backend is
 * stopped in the finally block whatever happens.
 */
package com.selbevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/**
 * Starts the app as a device would (README: "Start the app"): the backend stand-in, then the
 * manifest's launcher activity and every screen it opens; prints the settled screen's texts and
 * writes a PNG of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Server.DATA and Server.STATE give the backend its data and state; 8787 is the same port
        // TestSupport's Backend rule uses.
        Server server = new Server(Server.DATA, Server.STATE).start(8787);
        try {
            Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Holds the last screen that was carried through to visible.
            Activity screen = null;
            // Each tick sleeps 20 ms of real time and advances the main looper by 100 ms. Over 100
            // ticks that is at least 2 s real and 10 s of looper time, enough for background
            // answers and chains of screens.
            for (int tick = 0; tick < 100; tick++) {
                // Null intents, implicit intents and components of other packages, such as a
                // browser, are skipped.
                if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
                    // As on a device, a screen that finishes in onCreate goes no further.
                    if (!controller.get().isFinishing()) {
                        // The screen is taken through to visible so its window is attached and
                        // laid out before it is measured and drawn.
                        screen = controller.start().postCreate(null).resume().visible().get();
                    }
                }
                // The real-time sleep lets background threads, such as requests to the backend,
                // make progress between looper runs.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Returns null when nothing was started during this tick, so the next tick builds
                // nothing.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(root);
            // The bitmap takes the decor view's laid-out size, set by the w360dp-h640dp
            // qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth first and skips a whole subtree when isShown is false. It prints every TextView,
     * including subclasses such as Button, whose text is not empty.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
