/*
 * Started service that, on a "service_action_check" command, opens the system usage-access
 * settings screen and then polls every 400 ms until usage access is granted. Once access is
 * granted it stops itself, shows a toast and starts the welcome activity in a fresh task. The
 * handler, the poller and the helper are shared by onStartCommand, the poller and onDestroy, which
 * cancels any pending poll.
 */
package com.caldavio.moolahsystem.datamanager;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;

import unnamed.UsageAccessHelper;

public class AppService extends Service {
    private Context appContext;

    /*
     * Polls until the user has granted usage access from the settings screen.
     */
    private Handler handler = new Handler();
    /**
     * Re-posts itself after 400 ms while access is missing, which is about two and a half checks a
     * second; once access is granted it stops rescheduling, so a poll ends either here or in
     * onDestroy.
     */
    private Runnable permissionPoller = new Runnable() {
        @Override
        public void run() {

            if (!permissionHelper.hasUsageAccess(appContext)) {
                handler.postDelayed(permissionPoller, 400);
            } else {
                // Drops any extra queued copy, such as one posted by a second check command.
                handler.removeCallbacks(permissionPoller);
                //stop that service
                stopSelf();
                Toast.makeText(appContext, R.string.start_monitoring_service, Toast.LENGTH_SHORT).show();

                Intent myIntent = new Intent(appContext, MulaahWelcomeActivity.class);
                // A service context has no activity task, so NEW_TASK is needed to start an
                // activity; CLEAR_TASK empties that task so the welcome screen is its only
                // activity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);
            }

        }
    };

    private void openSettingsAndPoll() {
        boolean streamInterrupted = false;

        try {
            permissionHelper.openUsageAccessSettings(appContext);
        } catch (ActivityNotFoundException e) {
            streamInterrupted = true;
        }

        // Polling starts only when the settings screen actually opened; if no activity handles it,
        // the user gets a toast and nothing is scheduled.
        if (!streamInterrupted) {
            Toast.makeText(appContext, R.string.wait_for_notification, Toast.LENGTH_LONG)
                    .show();
            //start a polling mechanism
            handler.post(permissionPoller);

        } else {
            Toast.makeText(appContext, R.string.cant_launch_settings, Toast.LENGTH_LONG)
                    .show();
        }
    }

    private UsageAccessHelper permissionHelper;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        permissionHelper = new UsageAccessHelper();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(permissionPoller);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart delivers a null intent; that, an empty action and any action other than
        // the check are all ignored.
        if(intent != null) {
            String action = intent.getStringExtra("service_action");
            if(!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "service_action_check":
                        openSettingsAndPoll();
                        break;
                }
            }
        }

        return START_STICKY;
    }
}
