/*
 * Turns screen-off and screen-on broadcasts into a start of AEScreenOnOffService whose
 * "screen_state" extra is true after screen-off and false after screen-on.
 */
package com.caldavio.moolahsystem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AEScreenOnOffReceiver extends BroadcastReceiver {

    private boolean screenOff;

    public void onReceive(Context context, Intent intent) {

        Log.d("on_off", " ** OH OFF ** " + intent.getAction().equals(Intent.ACTION_SCREEN_OFF) + " ** ON ** " + intent.getAction().equals(Intent.ACTION_SCREEN_ON));
        // Other actions keep the field's previous value but still start the service.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOff = true;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenOff = false;
        }

        Intent i = new Intent(context, AEScreenOnOffService.class);
        i.putExtra("screen_state", screenOff);
        context.startService(i);

    }
}
