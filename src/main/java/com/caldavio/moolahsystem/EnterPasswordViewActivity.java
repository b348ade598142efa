/*
 * Checks the user's password before a PayPal step. onCreate picks the confirmation wording from
 * the intent extras. submitPasswordFn rejects empty input and a missing connection locally, then
 * posts the stored email and the typed password to the server. The asynchronous reply either ends
 * the activity with RESULT_OK or leaves it open with a dialog; an HTTP failure and an unreadable
 * reply both show the same "check failed" dialog.
 */
package com.caldavio.moolahsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocationUtils;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

/**
 * Asks for the account password before PayPalCashoutActivity confirms a new PayPal email
 * ("password_verify" = "confirm_email", request 2) or sends a cash-out ("confirm_paypal_cashout",
 * request 1). The server checks the password as it does at login (login2, with the account's
 * email); RESULT_OK goes back only when it matches.
 */
public class EnterPasswordViewActivity extends AppCompatActivity {

    private EditText passwordEditText;
    private RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);

        Intent intent = getIntent();
        String payPalEmail = intent.getStringExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_EMAIL_VERIFIED");
        // Falls back to 0 when the extra is absent.
        int mulaahEarned = intent.getIntExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_MULAAH_EARNED", 0);

        TextView messageText = findViewById(R.id.password_verify_message);
        // Any other value, including a missing extra, gets the cash-out wording.
        if ("confirm_email".equals(intent.getStringExtra("password_verify"))) {
            messageText.setText(getString(R.string.password_confirm_email, payPalEmail));
        } else {
            messageText.setText(getString(R.string.password_confirm_cashout, mulaahEarned, payPalEmail));
        }

        passwordEditText = findViewById(R.id.password_edittext);
        rootLayout = findViewById(R.id.root_layout);
    }

    public void submitPasswordFn(View view) {
        String password = passwordEditText.getText().toString();

        // Only a truly empty field is stopped here; the text is not trimmed, so a password of
        // spaces is sent.
        if (password.isEmpty()) {
            LocationUtils.showDialog(this, getString(R.string.password_title),
                    getString(R.string.password_required), R.drawable.ic_mulaah_alert);
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            LocationUtils.showSnackbar(rootLayout, getString(R.string.no_connectivity));
            return;
        }

        // The email saved at sign-up or login; if none is stored, an empty email parameter is
        // sent.
        String email = PrefsHelper.getString(this, "email");
        String url = "";
        try {
            url = getString(R.string.server_url) + "/login2?email=" + URLEncoder.encode(email == null ? "" : email, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not reached in
            // practice.
            e.printStackTrace();
        }

        new AsyncHttpClient().post(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject root = new JSONObject(new String(responseBody, "UTF-8"));

                    // getBoolean throws when the status key is missing or not a boolean, which
                    // lands in the catch below and shows the failure dialog.
                    if (root.getBoolean(PrefKeys.RESPONSE_STATUS)) {
                        // No data goes back; the caller learns only that the password matched.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // A wrong password keeps the activity open so the user can try again.
                        LocationUtils.showDialog(EnterPasswordViewActivity.this, getString(R.string.password_title),
                                getString(R.string.password_wrong), R.drawable.ic_mulaah_alert);
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    showCheckFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached on a non-2xx status or a network error.
                showCheckFailed();
            }
        });
    }

    private void showCheckFailed() {
        LocationUtils.showDialog(this, getString(R.string.password_title),
                getString(R.string.password_check_failed), R.drawable.ic_mulaah_alert);
    }

    public void closePgFn(View view) {
        // Finishing without setResult hands the caller RESULT_CANCELED.
        finish();
    }
}
