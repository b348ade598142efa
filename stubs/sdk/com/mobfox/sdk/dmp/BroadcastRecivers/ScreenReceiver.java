package com.mobfox.sdk.dmp.BroadcastRecivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the MobFox SDK's DMP screen receiver (an ad service, not rebuilt here): keeps each
 * screen on and off, with its time, under the key "screen".
 */
public class ScreenReceiver extends BaseReceiver {
    private JSONArray events = new JSONArray();

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        try {
            events.put(new JSONObject().put("time", System.currentTimeMillis())
                    .put("on", Intent.ACTION_SCREEN_ON.equals(intent.getAction())));
        } catch (JSONException e) {
            // not kept
        }
    }

    @Override
    public IntentFilter f() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    @Override
    public synchronized boolean d() {
        return events.length() > 0;
    }

    @Override
    public String b() {
        return "screen";
    }

    @Override
    public synchronized Object c() {
        return events;
    }

    @Override
    public synchronized void e() {
        events = new JSONArray();
    }
}
