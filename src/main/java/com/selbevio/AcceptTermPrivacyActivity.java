/*
 * Shows a terms and privacy screen in which the agree button follows the checkbox and tapping the
 * privacy text opens a URL built from two string resources. Tapping agree runs acceptTerms, which
 * returns early under its connectivity and VPN checks and otherwise disables the button, shows a
 * progress dialog and sends RegisterRequest. A JSON reply goes first to
 * MyApplication.handlePushAction. If that accepts it and the result flag is true, the app saves
 * remote config, session ids and an optional store list, then starts MainActivity and finishes
 * this screen. Pressing back ends the whole process.
 */
package com.selbevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.AppUtils;
import androidx.ResponseListener;
import androidx.RequestError;
import androidx.StringKeys;
import androidx.RegisterRequest;
import androidx.Connectivity;
import androidx.AppPrefs;

import com.safedk.android.utils.Logger;
import com.selbevio.cmb.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AcceptTermPrivacyActivity extends BaseActivity {
    /**
     * Tag under which the raw server response is logged in onResponse.
     */
    final static private String LOG_TAG = AcceptTermPrivacyActivity.class.getSimpleName();

    private Button agreeButton;
    private CheckBox checkBox;
    private TextView privacyText;
    /**
     * Set to this activity in onCreate; the click handlers and response callbacks read it, so it
     * must be assigned before they can run.
     */
    private Context context;

    private void findViews() {
        checkBox = findViewById(R.id.checkbox);
        privacyText = findViewById(R.id.txt_privacy);
        agreeButton = findViewById(R.id.btn_agree);
    }

    /**
     * Returns without a request when Connectivity.checkOnline(context) is false or AppUtils.isVpnActive(context, true) is true.
     */
    private void acceptTerms(Context context) {
        if (!Connectivity.checkOnline(context)) {
            return;
        }

        if (AppUtils.isVpnActive(context, true)) {
            return;
        }

        // The button stays disabled while the request is in flight, so repeated taps cannot send a
        // second request until a callback enables it again.
        agreeButton.setEnabled(false);
        showProgress(getString(R.string.please_wait), false);

        // Both callbacks enable the button and dismiss the progress dialog before anything else,
        // so the screen recovers whatever the outcome.
        RegisterRequest.send(context, new ResponseListener() {
            @Override
            public void onError(RequestError e) {
                // enable button
                agreeButton.setEnabled(true);
                // hide progress
                dismissProgressDialog();

                // An error with code 0 shows no toast; any other code shows the server_error
                // message.
                if (e.getCode() != 0) {
                    e.getKind();
                    AppUtils.toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onResponse(String response) {
                // enable button
                agreeButton.setEnabled(true);
                // hide progress
                dismissProgressDialog();

                try {
                    AppUtils.log(LOG_TAG, response);
                    JSONObject json = new JSONObject(response);

                    // When handlePushAction returns false the reply is dropped without a toast,
                    // and the user stays on this screen with the button enabled.
                    boolean accepted = MyApplication.handlePushAction(context, json);

                    // Skip further handling
                    if (!accepted) return;

                    // getBoolean throws JSONException when the key is absent, which the outer
                    // catch turns into a server_error toast.
                    boolean result = json.getBoolean(StringKeys.resultKey());
                    if (result) {
                        MyApplication.applyRemoteConfig(json);

                        // store session user_id, user_auth
                        String userId = json.getString(StringKeys.userIdKey());
                        // Both ids must be present, because getString throws on a missing key and
                        // then no session is stored.
                        String userAuth = json.getString(StringKeys.userAuthKey());

                        MyApplication.storeSessionInfo(userId, userAuth);

                        try {
                            // The store list has its own try so a malformed array cannot stop
                            // MainActivity from starting; the list is saved only when non-empty,
                            // with each entry lower-cased, so ["Play", "X"] is stored as ["play",
                            // "x"].
                            if (json.has(StringKeys.storeKey()) && json.getJSONArray(StringKeys.storeKey()).length() > 0) {
                                List<String> stores = new ArrayList<>();
                                for (int i=0; i<json.getJSONArray(StringKeys.storeKey()).length(); i++) {
                                    stores.add(json.getJSONArray(StringKeys.storeKey()).getString(i).toLowerCase()
                                    );
                                }
                                AppPrefs.setStoreList(stores);
                            }
                        } catch (Exception ignored) { }

                        Intent intent = new Intent(context, MainActivity.class);
                        startActivityLogged(AcceptTermPrivacyActivity.this, intent);
                        // Finishing after the start removes this screen from the back stack, so
                        // back from MainActivity does not return here.
                        finish();
                    } else {
                        AppUtils.toast(getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers unparsable JSON and any exception thrown by the calls above.
                    AppUtils.toast(getString(R.string.server_error));
                }
            }
        });
    }

    // Logs the call before starting the activity; a null intent is ignored.
    private static void startActivityLogged(Activity activity, Intent intent) {
        // Logging happens before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Checked gives an enabled, fully opaque button; unchecked gives a disabled button at alpha
     * 0.3.
     */
    private void updateAgreeButton(CompoundButton compoundButton , boolean b) {
        agreeButton.setEnabled(b);
        try {
            if (b)
                agreeButton.setAlpha(1);
            else
                agreeButton.setAlpha(0.3f);
        } catch (Exception ignore) { }
    }

    private void openPrivacyPolicy(View v) {
        String privacyUrl = getString(R.string.base_url) + getString(R.string.privacy_policy_url);
        AppUtils.openUrl(context, privacyUrl);
    }

    private void onAgreeClicked(View v) {
        acceptTerms(context);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; then the task is removed on API 21 and later, or the
        // activity finished below it, and System.exit(0) ends the process in both branches.
        super.onBackPressed();

        // Exit from the App
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
            System.exit(0);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_privacy);

        context = this;
        findViews();

        // Hide the keyboard
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignore) { }

        checkBox.setOnCheckedChangeListener(this::updateAgreeButton);
        // Runs after the listener is registered, so a box that starts checked triggers
        // updateAgreeButton and leaves the button disabled and dimmed.
        checkBox.setChecked(false);
        privacyText.setOnClickListener(this::openPrivacyPolicy);
        agreeButton.setOnClickListener(this::onAgreeClicked);
    }
}
