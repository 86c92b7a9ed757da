/*
 * Shows a connection problem screen whose retry button repeats the AppUtils.isVpnActive(context,
 * false) check. A positive check keeps the user here and shows a snackbar with white text. A
 * negative check starts MainActivity as the only activity of a new task and finishes this screen.
 * Back press just finishes this activity without any check.
 */
package com.selbevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.safedk.android.utils.Logger;
import com.selbevio.cmb.R;

public class ConnectionProblemActivity extends BaseActivity {
    private Button retryButton;
    private Context context;

    private void findViews() {
        retryButton = findViewById(R.id.btn_retry);
    }

    private void closeActivity() {
        finish();
    }

    private void retryConnection(View v) {
        // While AppUtils.isVpnActive(context, false) is true the user stays here. Otherwise MainActivity becomes
        // the root of a new, cleared task.
        if (AppUtils.isVpnActive(context, false)) {
            // The snackbar is anchored to the scrollView in this layout, so that view must exist
            // in activity_connection_problem.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.scrollView), getResources().getString(R.string.vpn_still_detected), Snackbar.LENGTH_LONG);
            snackbar
                    .setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            snackbar.show();
        } else {
            // goto Main Activity
            startActivityLogged(context, new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ((Activity) context).finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips the VPN check and only finishes this activity.
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_problem);

        context = this;
        findViews();

        // Hide the keyboard
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignore) { }

        // The method reference relies on context already being set above, because retryConnection
        // reads it.
        retryButton.setOnClickListener(this::retryConnection);
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // Logging happens before the null check, so a null intent is still logged while nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
