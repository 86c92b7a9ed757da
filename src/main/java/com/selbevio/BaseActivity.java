/*
 * Keeps at most one progress dialog per screen: showing a new one first dismisses any earlier one,
 * and onDestroy dismisses the current one so it cannot outlive the activity's window.
 */
package com.selbevio;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: one progress dialog at a time.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgress(String message, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next call starts from nothing.
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
