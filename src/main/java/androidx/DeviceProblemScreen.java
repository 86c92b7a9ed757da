package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selbevio.DeviceProblemActivity;

/**
 * The game is installed but fails the store check: the device-problem screen says so.
 */
public class DeviceProblemScreen {

    public static void open(Context context) {
        Intent intent = new Intent(context, DeviceProblemActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
