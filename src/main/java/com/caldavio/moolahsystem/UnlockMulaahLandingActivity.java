/*
 * Gate screen that asks for an invite code. On creation it sends users who are not registered on
 * to the welcome screen and lifts the scroll view above any navigation bar. The submit button
 * rejects an empty code and checks the network. submitInviteCode then hides the keyboard, shows a
 * progress overlay and sends the device id and code in a GET request, and a dialog reports the
 * JSON reply. Only the success dialog's button finishes this activity, returning an unlock result;
 * back press does nothing. The other buttons open the waiting list, the tutorial, an info dialog
 * or a launcher chooser, and each one first records an analytics event through trackEvent.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocationUtils;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

public class UnlockMulaahLandingActivity extends AppCompatActivity {

    /**
     * Used as the anchor view for the snackbar shown when there is no network.
     */
    private RelativeLayout rootLayout;

    /**
     * Static cache shared by all instances, so the display comparison runs once per process.
     */
    private static boolean navBarChecked = false;
    private static boolean navigationBarPresent = false;

    @SuppressLint("NewApi")
    private int getNavigationBarHeight() {
        DisplayMetrics usableMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(usableMetrics);
        int realHeight = usableMetrics.heightPixels;

        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    @SuppressLint("NewApi")
    public static boolean hasNavigationBar(Context context) {
        if (!navBarChecked) {
            Display display = ((WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE)))
                    .getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            navigationBarPresent = (realWidth > displayWidth) || (realHeight > displayHeight);
            navBarChecked = true;
        }
        return navigationBarPresent;
    }

    /**
     * Needs a view that has focus: if getCurrentFocus() returns null, requireNonNull throws.
     */
    public void submitInviteCode(final String inviteCode) {
        // Dismiss the keyboard
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 2);

        // Show user that this is processing
        final RelativeLayout overlay = findViewById(R.id.progressbar_layout);
        // The overlay stays visible until the reply is handled; each failure path below hides it
        // again so the user can retry.
        overlay.setVisibility(View.VISIBLE);
        final ProgressBar progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.incrementProgressBy(2);

        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String dataUrl = "";
        try {
            // The device id and the code are both URL-encoded as UTF-8 query values.
            dataUrl = getString(R.string.server_url) + "/postUnlockCode?device_id=" + URLEncoder.encode(deviceId, "UTF-8") + "&inviteCode=" + URLEncoder.encode(inviteCode, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the path is logged so the device id and invite code stay out of the log
        Log.i("access", "4 ** :: data url :: ** 4 " + dataUrl.split("\\?")[0]);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setURLEncodingEnabled(false);   // the query is encoded above: sent as built
        client.get(dataUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] remoteData) {
                try {
                    // The body must be a JSON object with a boolean success and, when success is
                    // false, a string message. A missing key throws JSONException, which the catch
                    // below handles by hiding the overlay without showing a dialog.
                    String remoteData2 = new String(remoteData, "UTF-8");
                    JSONObject jsonResponse = new JSONObject(remoteData2);

                    AlertDialog.Builder alert;
                    if (Boolean.valueOf(jsonResponse.getBoolean("success"))) {

                        trackEvent("UnlockMulaah", "SubmitInviteCode", true);

                        alert = new AlertDialog.Builder(UnlockMulaahLandingActivity.this)
                                .setTitle("Acme Rewards")
                                .setMessage("Your Invite Access Code was submitted successfully! You were just rewarded 250 M! for unlocking Acme Rewards!")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    // do something when the button is clicked
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The result the caller receives: result set to
                                        // unlock_complete and access_status set to 1.
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("result", "unlock_complete");
                                        returnIntent.putExtra("access_status", 1);
                                        setResult(RESULT_OK, returnIntent);
                                        finish();
                                    }
                                })
                                .setIcon(R.drawable.ic_intro_ready);
                    } else {

                        trackEvent("UnlockMulaah", "SubmitInviteCode", false);

                        String message = jsonResponse.getString("message");
                        alert = new AlertDialog.Builder(UnlockMulaahLandingActivity.this)
                                .setTitle("Acme Rewards Invite Code")
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    // do something when the button is clicked
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The activity stays open after a rejected code, so hiding
                                        // the overlay lets the user edit the code and send it
                                        // again.
                                        overlay.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                })
                                .setIcon(R.drawable.ic_alert_question);
                    }
                    // No dialog is shown if the activity is already finishing, since its window
                    // may be gone.
                    if (!isFinishing()) alert.show();
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    overlay.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onRetry(int statusCode) {
            }

            @Override
            public void onFailure(int statusCode, Header[] responseHeaders, byte[] responseBody, Throwable error) {

                // HTTP errors and network errors both end here with one generic message, and the
                // overlay stays up until the dialog is dismissed.
                trackEvent("UnlockMulaah", "SubmitInviteCode", false);

                AlertDialog.Builder alert = new AlertDialog.Builder(UnlockMulaahLandingActivity.this)
                        .setTitle("Acme Rewards Invite Code")
                        .setMessage("Your Acme Rewards Invite code submit failed. Check your connection and code then Try again.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            // do something when the button is clicked
                            public void onClick(DialogInterface arg0, int arg1) {
                                overlay.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }
                        })
                        .setIcon(R.drawable.ic_alert_question);
                if (!isFinishing()) alert.show();
            }
        });
    }

    /**
     * Sends an event named stringParam1 with the one-key properties {stringParam2: isTime}. For
     * example, trackEvent("UnlockMulaah", "JoinWaitingList", true) sends UnlockMulaah with
     * {"JoinWaitingList": true}. A JSONException is dropped, so tracking never interrupts the
     * caller.
     */
    public void trackEvent(String stringParam1, String stringParam2, Boolean isTime) {
        try {
            JSONObject props = new JSONObject();
            props.put(stringParam2, isTime);
            MulaahApplication.Companion.getInstance().getMixpanel().track(stringParam1, props);
        } catch (JSONException e) {
        }
    }

    public void joinWaitingListFn(View v) {
        trackEvent("UnlockMulaah", "JoinWaitingList", true);
        final Intent waitingListActivity = new Intent(this, WaitingListRequestActivity.class);
        // Started for a result with request code 1, like the tutorial screen below.
        startActivityForResult(waitingListActivity, 1);
    }

    public void learnAboutMulaahFn(View v) {
        trackEvent("UnlockMulaah", "LearnAboutMulaah", true);
        final Intent learnAboutMulaahActivity = new Intent(this, MulaahTutorialActivity.class);
        startActivityForResult(learnAboutMulaahActivity, 1);
    }


    public void moreInfoFn(View v) {
        trackEvent("UnlockMulaah", "MoreInfo", true);
        AlertDialog.Builder alert = new AlertDialog.Builder(UnlockMulaahLandingActivity.this)
                .setTitle("Acme Rewards Info")
                .setMessage("Currently, we can only comfortably handle a limited number of users because paying users and maintaining servers is tough. Enter your exclusive invite code for access to Acme Rewards. If you don't have one, submit to join our waiting list. Thanks for downloading Acme Rewards!")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                })
                .setIcon(R.drawable.ic_alert_question);
        alert.show();
    }

    /**
     * Left empty so back press cannot leave the gate screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_mulaah_landing);

        // Starts Crashlytics crash reporting through Fabric before the rest of setup.
        Fabric.with(this, new Crashlytics());

        ImageView userProfileButton = findViewById(R.id.logged_in_user_butn);
        userProfileButton.setVisibility(View.GONE);

        rootLayout = findViewById(R.id.root_layout);

        ScrollView scrollView = findViewById(R.id.scroll_view);
        // Raises the scroll view's bottom margin to the bar height plus 16 pixels and keeps the
        // other three margins. The cast needs the scroll view's parent to be a RelativeLayout.
        if (hasNavigationBar(getBaseContext()) && getNavigationBarHeight() != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, getNavigationBarHeight() + 16);
            scrollView.setLayoutParams(params);
        }


        // The welcome screen sends a registered user on to MainActivity, which would close this form
        if (PrefsHelper.getInt(this, PrefKeys.registerStatus, 0) != 1) {
            Intent startMoolahWelcomeActivity = new Intent(this, MulaahWelcomeActivity.class);
            startActivity(startMoolahWelcomeActivity);
        }


    }

    /**
     * Opens a chooser over every activity that handles the HOME intent, so the user can pick a
     * different launcher.
     */
    public void resetPreferredLauncherAndOpenChooser(View v) {
        trackEvent("UnlockMulaah", "ChangeLauncher", true);
        Intent selector = new Intent();
        selector.setAction(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        selector.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(Intent.createChooser(selector, "Select your launcher:"));
    }


    public void submitInviteCodeClickFn(View v) {

        EditText textInviteCode = findViewById(R.id.invite_code_edittext);
        String inviteCode = textInviteCode.getText().toString();

        // Only a truly empty string is rejected; a code of spaces alone is still sent.
        if (inviteCode.equals("")) {

            trackEvent("UnlockMulaah", "SubmitInviteCode", false);

            AlertDialog.Builder alert = new AlertDialog.Builder(this)
                    .setTitle("Acme Rewards Invite Codes")
                    .setMessage("You must enter a valid invite code to access this version of Acme Rewards.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    })
                    .setIcon(R.drawable.ic_alert_question);
            alert.show();
        } else {

            // With no connection, a snackbar is shown and no request is made.
            if (NetworkUtils.isNetworkConnected()) {
                submitInviteCode(inviteCode);
            } else {
                LocationUtils.showSnackbar(rootLayout, getString(R.string.network_error_info));
            }
        }

    }


}
