/*
 * While running, keeps an AEScreenOnOffReceiver registered for screen-on and screen-off
 * broadcasts; that receiver starts this service again with a "screen_state" flag, and onStart
 * updates MainActivity's date overlay from it.
 */
package com.caldavio.moolahsystem;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;

public class AEScreenOnOffService extends Service {

    private BroadcastReceiver screenReceiver = null;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new AEScreenOnOffReceiver();
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        if (screenReceiver != null)
            unregisterReceiver(screenReceiver);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        boolean screenOn = false;
        // main is null-checked in both branches because no MainActivity instance may be set.
        MainActivity main = MainActivity.instance;

        try {
            if (intent != null) {
                screenOn = intent.getBooleanExtra("screen_state", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The flag is true after screen-off, so this branch runs after screen-on or when the extra
        // is absent, and refreshes only while the overlay is visible; the screen-off branch shows
        // the overlay.
        if (!screenOn) {

            if(main != null && main.getDateOverlayVisibility() == View.VISIBLE ){
                main.refreshMainLayout();
            }

        } else {
            if(main != null){
                main.showDateOverlay();
            }

        }
    }
}
