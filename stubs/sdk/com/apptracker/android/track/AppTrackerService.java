package com.apptracker.android.track;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the AppTracker ad SDK's AppTrackerService (an ad service, not rebuilt here), which
 * the interstitial starts after a click to watch for the advertised app. It watches nothing and
 * stops at once.
 */
public class AppTrackerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
