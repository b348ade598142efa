/*
 * Collects free-text feedback and sends it to the server's post_feedback endpoint with the user id
 * from the launching intent. The submit button checks that some text was entered and that
 * NetworkUtils reports a connection before it calls submitFeedback, which builds the query and
 * sends an asynchronous GET. The success flag in the JSON reply decides between a thank-you
 * dialog, which also clears the text, and a failure dialog. Request errors and unreadable replies
 * show that same failure dialog.
 */
package com.caldavio.moolahsystem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class SendFeedbackActivity extends AppCompatActivity {

    String uid;
    EditText feedbackEditText;
    RelativeLayout rootLayout;

    /**
     * Both the id and the text are encoded as UTF-8 query values. For example, "great & fast"
     * becomes great+%26+fast, so an ampersand in the feedback cannot split the query.
     */
    public void submitFeedback() {

        String paypalCashout_url = "";
        try {

            paypalCashout_url = getString(R.string.server_url) + "/post_feedback?user_id=" + URLEncoder.encode(uid, "UTF-8") +
                    "&feedback=" + URLEncoder.encode(feedbackEditText.getText().toString(), "UTF-8");

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        AsyncHttpClient nameHttpClient = new AsyncHttpClient();
        nameHttpClient.setURLEncodingEnabled(false);   // the query is encoded above: sent as built

        nameHttpClient.get(paypalCashout_url, new AsyncHttpResponseHandler() {

            @Override
            public void onRetry(int statusCode) {

            }

            // Expects a JSON object with a boolean success; a body that is not JSON, or lacks the
            // key, throws and is passed to onFailure.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {

                    String response = new String(responseBody, "UTF-8");

                    JSONObject root = new JSONObject(response);
                    Boolean success = root.getBoolean("success");

                    if (success) {

                        // The text is cleared only on a confirmed success, so after a failed
                        // submit it is still there to retry.
                        feedbackEditText.setText("");

                        AlertDialog.Builder customDialog = new AlertDialog.Builder(SendFeedbackActivity.this).setTitle("Acme Rewards Feedback")
                                .setMessage("Your feedback was submitted successfully! Thanks for helping make Acme Rewards Dashboard better.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).setIcon(R.drawable.ic_mulaah_alert);

                        // The reply may arrive after the screen started closing, so the dialog is
                        // shown only while the activity is not finishing.
                        if (!isFinishing()) customDialog.show();

                    } else {

                        AlertDialog.Builder customDialog = new AlertDialog.Builder(SendFeedbackActivity.this).setTitle("Acme Rewards Feedback")
                                .setMessage("Your feedback submit failed. Check your connection and Try again.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).setIcon(R.drawable.ic_mulaah_alert);

                        // A reply with success false shows the same message as a failed request.
                        if (!isFinishing()) customDialog.show();

                    }


                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Parse and decode errors go to the failure handler, so they look like a
                    // failed request to the user.
                    onFailure(statusCode, headers, responseBody, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {


                AlertDialog.Builder customDialog = new AlertDialog.Builder(SendFeedbackActivity.this).setTitle("Acme Rewards Feedback")
                        .setMessage("Your feedback submit failed. Check your connection and Try again.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setIcon(R.drawable.ic_mulaah_alert);

                if (!isFinishing()) customDialog.show();


            }
        });
    }

    /**
     * Also used by the close image, which passes null because the view is not read.
     */
    void closePgFn(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_feedback);

        Intent intent   = getIntent();
        uid             = intent.getStringExtra("com.caldavio.moolahsystem.UID");

        feedbackEditText = findViewById(R.id.feedbackEditText);
        rootLayout       = findViewById(R.id.root_layout);

        Button btn       = findViewById(R.id.SubmitFbBtn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the length is checked, so text made only of spaces passes and is sent.
                if (feedbackEditText.getText().length() > 0) {

                    // With no connection, a snackbar on rootLayout is shown and no request is
                    // made.
                    if(!NetworkUtils.isNetworkConnected()) {

                        LocationUtils.showSnackbar(rootLayout, getString(R.string.no_connectivity));

                    }
                    else {

                        submitFeedback();

                    }

                } else {

                    // Empty input sends nothing; this dialog only tells the user to type some
                    // text.
                    AlertDialog.Builder customDialog = new AlertDialog.Builder(SendFeedbackActivity.this).setTitle("Acme Rewards Feedback")
                            .setMessage("You must enter some text to submit feedback!")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).setIcon(R.drawable.ic_mulaah_alert);
                    customDialog.show();

                }
            }
        });

        // The close image leaves the screen through closePgFn, passing null since the argument is
        // not used.
        ImageView closeBtn = findViewById(R.id.mulaah_plus_lo);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                closePgFn(null);
            }
        });

    }
}
