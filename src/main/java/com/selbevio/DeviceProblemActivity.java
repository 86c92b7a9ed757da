/*
 * Shows a device problem screen whose contact button opens a contact URL with a query string that
 * describes the device. openContactUs collects the device id, the package name, a fixed version
 * code and several android.os.Build fields into a map. buildQuery turns that map into URL-encoded
 * key=value pairs joined by "&", which AppUtils.openUrl then opens. Back press just finishes the
 * activity.
 */
package com.selbevio;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.AppUtils;
import androidx.DeviceId;

import com.selbevio.cmb.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DeviceProblemActivity extends BaseActivity {

    private Button contactButton;
    private Context context;

    private void findViews() {
        contactButton = findViewById(R.id.btn_contact_us);
    }

    private void closeActivity() {
        finish();
    }

    private void openContactUs(View v) {
        // HashMap gives no fixed iteration order, so the order of parameters in the query can vary
        // between runs.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ID", DeviceId.get());
        paramsMap.put("PACKAGE", getPackageName());
        // VERSION_CODE is always sent as the string "4", whatever the installed build.
        paramsMap.put("VERSION_CODE", String.valueOf(4));
        paramsMap.put("SDK_VERSION", String.valueOf(Build.VERSION.SDK_INT));
        paramsMap.put("FINGERPRINT", Build.FINGERPRINT);
        paramsMap.put("MODEL", Build.MODEL);
        paramsMap.put("MANUFACTURER", Build.MANUFACTURER);
        paramsMap.put("BRAND", Build.BRAND);
        paramsMap.put("DEVICE", Build.DEVICE);
        paramsMap.put("BOARD", Build.BOARD);
        paramsMap.put("HOST", Build.HOST);
        paramsMap.put("PRODUCT", Build.PRODUCT);
        paramsMap.put("HARDWARE", Build.HARDWARE);

        String contactUsUrl = getString(R.string.base_url) + getString(R.string.contact_us_url);
        String url = contactUsUrl + "?" + buildQuery(paramsMap);
        AppUtils.openUrl(context, url);
    }

    static String encode(String key) {
        try {
            // Uses form encoding in UTF-8, so "a b&c" becomes "a+b%26c"; any exception yields an
            // empty string instead of failing the whole query.
            return URLEncoder.encode(key, "UTF-8");
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Puts "&" only before the second and later pairs, so {ID=x y, MODEL=P1} gives
     * "ID=x+y&MODEL=P1" in some order, and an empty map gives an empty string.
     */
    static String buildQuery(Map<?, ?> params) {

        StringBuilder result = new StringBuilder();

        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (result.length() > 0) result.append("&");
            result.append(String.format(
                    "%s=%s", encode(entry.getKey().toString()), encode(entry.getValue().toString())));

        }

        return result.toString();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity.
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_problem);

        context = this;
        findViews();

        // Hide the keyboard
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignore) { }

        contactButton.setOnClickListener(this::openContactUs);
    }
}
