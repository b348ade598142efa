/*
 * Shows a user's wallet page in a WebView after asking the server for its address. onCreate reads
 * the user id from the launching intent and raises the WebView above any navigation bar. When
 * NetworkUtils reports a connection, it posts a task to the main looper that requests
 * postWallet_address for that id. A reply with success true loads the returned url with JavaScript
 * enabled; success false shows a no-access dialog, and a request error or unreadable reply shows a
 * try-again-later dialog. Without a connection only a snackbar appears and no request is made.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class MulaahWalletActivity extends AppCompatActivity {

    /**
     * Configured and loaded only in the success callback; until then it keeps its layout defaults.
     */
    WebView walletWebView;
    /**
     * These are distinct from the tutorial screen's fields of the same names, so each class
     * measures once per process, on its own first hasNavBar call.
     */
    private static boolean navBarChecked = false;
    private static boolean navBarPresent = false;

    /**
     * Example: a real height of 1920 and a usable height of 1794 give a 126 pixel bottom margin;
     * if the real height is not larger, the result is 0.
     */
    @SuppressLint("NewApi")
    private int getNavBarHeight() {
        DisplayMetrics metrics  = new DisplayMetrics();
        int navBarHeight        = 0;

        Display display;
        int noMenuHeight = 0;
        int WithMenuHeight = 0;

        display = getWindowManager().getDefaultDisplay();

        display.getMetrics(metrics);
        noMenuHeight = metrics.heightPixels;

        // The same metrics object is reused, so the usable height must be read before this call
        // replaces it.
        display.getRealMetrics(metrics);

        WithMenuHeight = metrics.heightPixels;

        if(WithMenuHeight > noMenuHeight){
            navBarHeight = (WithMenuHeight-noMenuHeight);
        }
        else{
            navBarHeight = 0;
        }

        return navBarHeight;
    }

    /**
     * True when the real size exceeds the usable size in either dimension; the result is stored in
     * the static fields and reused on later calls.
     */
    @SuppressLint("NewApi")
    public static boolean hasNavBar (Context context) {
        if (!navBarChecked) {
            // has this never been checked? Then check it
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics realDm = new DisplayMetrics();
            display.getRealMetrics(realDm);

            int realHeight = realDm.heightPixels;
            int realWidth = realDm.widthPixels;

            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            int displayHeight = dm.heightPixels;
            int displayWidth = dm.widthPixels;

            // the real size exceeds the usable size when a navigation bar takes up space
            navBarPresent = (realWidth > displayWidth || realHeight > displayHeight);

            navBarChecked = true;
        }
        return navBarPresent;
    }

    /**
     * Anchor view for the no-connectivity snackbar.
     */
    RelativeLayout  rootLayout;

    /**
     * Closes through finish, whereas closePgFn goes through the superclass back handling.
     */
    public void closeMulaahWalletFn(View view) {
        finish();
    }

    void closePgFn(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mulaah_wallet);

        Intent intent       = getIntent();
        // The id is taken as given and URL-encoded into the request query below.
        final String uid    = intent.getStringExtra("com.caldavio.moolahsystem.UID");

        walletWebView     = findViewById(R.id.mulaah_wallet_webview);
        rootLayout        = findViewById(R.id.root_layout);


        // The margin goes on the WebView itself, so its layout params must be RelativeLayout
        // params, or the cast throws.
        if(hasNavBar(getBaseContext()) && getNavBarHeight() != 0){
            // adjust layout here
            RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams) walletWebView.getLayoutParams();
            params.setMargins(0,0,0,getNavBarHeight());
            walletWebView.setLayoutParams(params);
        }


        if(!NetworkUtils.isNetworkConnected()) {

            LocationUtils.showSnackbar(rootLayout, getString(R.string.no_connectivity));

        }
        else {

            // Posting defers the request until after onCreate has returned; AsyncHttpClient then
            // sends it asynchronously.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    String walletUrl = "";

                    try {
                        // The id is percent-encoded as UTF-8 so characters such as & or spaces
                        // cannot break the query string.
                        walletUrl = getString(R.string.server_url) + "/postWallet_address?user_id=" + URLEncoder.encode(uid, "UTF-8");
                        Log.i("userurl", "url=" + walletUrl);
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }

                    AsyncHttpClient walletHttpClient = new AsyncHttpClient();
                    walletHttpClient.get(walletUrl, new AsyncHttpResponseHandler() {

                        @Override
                        public void onRetry(int statusCode) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                            try {
                                // The body is decoded as UTF-8 and must be a JSON object with a
                                // boolean success; if that key is missing, getBoolean throws and
                                // control goes to the catch below.
                                String response = new String(responseBody, "UTF-8");

                                Log.i("PostWallet", "4 ** PostWallet: success :: " + response );

                                JSONObject root = new JSONObject(response);

                                Boolean cpanelSucccess = root.getBoolean("success");

                                Log.i("PostWallet", "5 ** success: :: " + cpanelSucccess );

                                // url is optional: optString yields an empty string when it is
                                // absent, whereas success is required.
                                String wallet_url = root.optString("url");

                                Log.i("PostWallet", "6 ** post_wallet: :: " + wallet_url );

                                if (cpanelSucccess) {

                                    Log.i("PostWallet", "4 ** success: :: " + wallet_url );

                                    // A plain WebViewClient keeps link navigation inside this
                                    // WebView instead of passing it to another app.
                                    walletWebView.setWebViewClient(new WebViewClient());
                                    walletWebView.getSettings().setLoadsImagesAutomatically(true);
                                    walletWebView.getSettings().setJavaScriptEnabled(true);
                                    walletWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                                    walletWebView.loadUrl(wallet_url);

                                } else {

                                    AlertDialog.Builder successBuilder = new AlertDialog.Builder(MulaahWalletActivity.this);
                                    successBuilder.setTitle("Acme Rewards Wallet")
                                            .setMessage("You don't currently have access to the Acme Rewards Wallet.")
                                            .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                }
                                            });

                                    // The reply can arrive after the user has left, so the dialog
                                    // is shown only while the activity is not finishing.
                                    if (!isFinishing()) successBuilder.show();

                                }

                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                                // Decode and parse errors reuse the failure handler, so the user
                                // sees the same dialog as for a failed request.
                                onFailure(statusCode, headers, responseBody, e);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {


                            Log.i("PostWallet", " 4 ** failure : :: " );

                            AlertDialog.Builder failBuilder = new AlertDialog.Builder(MulaahWalletActivity.this);
                            failBuilder.setTitle("Acme Rewards Wallet")
                                    .setMessage("There was an issue accessing the Acme Rewards Wallet, Check your Connection or try again at a later time.")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });


                            if (!isFinishing()) failBuilder.show();

                        }
                    });
                }
            });
        }
    }
}
