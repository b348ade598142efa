package com.apptracker.android.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.InterstitialAd;
import unnamed.WebAdController;

/**
 * Stand-in for the AppTracker ad SDK's AppModuleActivity (an ad service, not rebuilt here): the
 * screen an interstitial shows on. a(context, controller, ad) opens it for the controller, which
 * lays the ad out on it (attachActivity); back, or the screen's end after the ad's web view is
 * gone, asks the controller to close the ad once; a() ends the screen. Called members only, under
 * the names the code calls them by.
 */
public class AppModuleActivity extends Activity {
    private static WebAdController starting;
    private WebAdController controller;
    private boolean closeRequested;

    public static void a(Context context, WebAdController controller, InterstitialAd ad) {
        starting = controller;
        context.startActivity(new Intent(context, AppModuleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = starting;
        controller.attachActivity(this);
    }

    @Override
    public void onBackPressed() {
        requestClose();
    }

    @Override
    protected void onDestroy() {
        requestClose();
        super.onDestroy();
    }

    private void requestClose() {
        if (!closeRequested) {
            closeRequested = true;
            controller.onCloseRequested(null);
        }
    }

    public void a() {
        finish();
    }
}
