/*
 * Collects a full name and email, checks them and the network, then sends a waiting-list request
 * as a GET query to the configured server and shows the server's answer in a dialog. The checks in
 * submitRequestAccessFn run in a fixed order and stop at the first problem, so only one warning
 * shows at a time. The HTTP callback parses a JSON reply, and a reply that cannot be parsed takes
 * the same failure path as a network error. Whatever the outcome, pressing OK on the result dialog
 * opens a chooser over home-screen apps through resetPreferredLauncherAndOpenChooser.
 */
package com.caldavio.moolahsystem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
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

public class WaitingListRequestActivity extends AppCompatActivity {

    /**
     * Anchor for the no-connection snackbar. It is set in onCreate, so submitRequestAccessFn
     * relies on onCreate having run first.
     */
    RelativeLayout rootLayout;


    /**
     * Runs the default back handling, which closes this screen. The view argument is ignored, so
     * callers pass null.
     */
    void closePgFn(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_waiting_list_request);
        rootLayout=findViewById(R.id.rootLayout);

        ImageView closePg=findViewById(R.id.clickToCloseAddApps1);
        closePg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closePgFn(null);
            }
        });
    }

    /**
     * Builds an implicit intent for ACTION_MAIN with the HOME category, the pair that home-screen
     * apps answer. It wraps the intent in a system chooser titled for picking a launcher, so the
     * user sees every matching home app. The view argument is unused, and the result dialogs pass
     * null.
     */
    public void resetPreferredLauncherAndOpenChooser(View view) {

        Intent selector = new Intent();
        selector.setAction("android.intent.action.MAIN");
        selector.addCategory("android.intent.category.HOME");
        selector.addFlags(0x80000);
        startActivity(Intent.createChooser(selector,"Select your launcher:"));
    }

    /**
     * Validates the form and sends the request. The checks run in this order: empty full name,
     * empty email, email format through LocationUtils.isValidEmail, then network state. Each
     * failure shows its own warning and returns before any request is built.
     */
    public void submitRequestAccessFn(View view) {

        EditText editText_requestAccessFullName = findViewById(R.id.requestAccessFullName);
        EditText editText_requestAccessDeviceName = findViewById(R.id.requestAccessDeviceName);

        String deviceUserEmail = editText_requestAccessDeviceName.getText().toString();
        String deviceUserFullName = editText_requestAccessFullName.getText().toString();

        // A name made only of spaces is not equal to the empty string, so it passes this check.
        if(deviceUserFullName.equals("")) {
            AlertDialog alertDialog= new AlertDialog.Builder(this)
                    .setTitle("Nimbus Home")
                    .setMessage("You must enter your valid Full Name to request access to our waiting list.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).setIcon(R.drawable.ic_warning).show();
            return;
        }

        if(deviceUserEmail.equals("")) {
            AlertDialog alertDialog= new AlertDialog.Builder(this)
                    .setTitle("Nimbus Home")
                    .setMessage("You must enter a valid email (emailHandle@mail.com) to request access to our waiting list.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).setIcon(R.drawable.ic_warning).show();
            return;
        }

        boolean isEmailValid=LocationUtils.isValidEmail(deviceUserEmail);

        // Only the else branch acts: an invalid email gets the same warning text as an empty one.
        if(isEmailValid) {
        } else {
            AlertDialog alertDialog= new AlertDialog.Builder(this)
                    .setTitle("Nimbus Home")
                    .setMessage("You must enter a valid email (emailHandle@mail.com) to request access to our waiting list.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).setIcon(R.drawable.ic_warning).show();
            return;
        }

        // Being offline is reported with a snackbar on rootLayout instead of a dialog, and no
        // request is made.
        boolean isLive = NetworkUtils.isNetworkConnected();
        if (!isLive) {
            LocationUtils.showSnackbar(rootLayout,getString(R.string.inter1));
            return;
        }

        String url="";

        // The device's ANDROID_ID is sent with the request alongside the name and email.
        String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        // Each value is percent-encoded as UTF-8, so spaces and reserved characters can't break
        // the query string; for example "Ann Lee" becomes Ann+Lee and the @ in an email becomes
        // %40. Every Java platform must support UTF-8, so the catch is not expected to run; if it
        // did, url would stay empty.
        try {
            url =
                    getString(R.string.server_url) + "/requestAccess?"
                            +"email=" + URLEncoder.encode(deviceUserEmail, "UTF-8")
                            +"&full_name=" + URLEncoder.encode(deviceUserFullName, "UTF-8")
                            +"&android_id=" + URLEncoder.encode(android_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient apiClient=new AsyncHttpClient();
        apiClient.setURLEncodingEnabled(false);   // the query is encoded above: sent as built

        apiClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The reply can arrive after the user has left the screen. Showing a dialog on a
                // finishing activity would fail, so the callback returns early.
                if (isFinishing()) return;

                try {

                    String jsonObjectResp = new String(responseBody, "UTF-8");

                    // The body must be a JSON object with a boolean "success" and a string
                    // "message". If either key is missing or the body isn't JSON, the
                    // JSONException sends control to onFailure below.
                    JSONObject jsonObject = new JSONObject(jsonObjectResp);

                    Boolean success = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");

                    AlertDialog alertDialog=null;

                    // Both outcomes add the server's message to a fixed text, and pressing OK
                    // opens the launcher chooser.
                    if(success) {
                        alertDialog = new AlertDialog.Builder(WaitingListRequestActivity.this)
                                .setTitle("Nimbus Home - "+ "Waiting List")
                                .setMessage("Your request to be addd to the Nimbus Home access " + "Waiting List has been received! " + message)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        resetPreferredLauncherAndOpenChooser(null);
                                    }
                                }).setIcon(R.drawable.ic_warning).show();
                    } else {
                        alertDialog = new AlertDialog.Builder(WaitingListRequestActivity.this)
                                .setTitle("Nimbus Home - "+ "Waiting List")
                                .setMessage("Your request to join the Nimbus Home access "+ "Waiting List was not recieved.  " +message)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        resetPreferredLauncherAndOpenChooser(null);
                                    }
                                }).setIcon(R.drawable.ic_warning).show();
                    }

                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Reuses the failure dialog, so a malformed reply looks to the user like a
                    // failed connection.
                    onFailure(statusCode, headers, responseBody, e);
                }
            }

            // Retry notices are ignored; only the final onSuccess or onFailure call updates the
            // screen.
            @Override
            public void onRetry(int statusCode) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Uses the same finishing check as onSuccess. It is needed here too because
                // onSuccess also calls this method.
                if (isFinishing()) return;
                AlertDialog alertDialog = new AlertDialog.Builder(WaitingListRequestActivity.this)
                        .setTitle("Nimbus Home - "+ "Waiting List")
                        .setMessage("Your request to join the Nimbus Home access "+ "Waiting List failed. Check your connection and try again.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                resetPreferredLauncherAndOpenChooser(null);
                            }
                        }).setIcon(R.drawable.ic_warning).show();
            }
          });
    }
}
