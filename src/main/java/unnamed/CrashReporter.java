/*
 * Each sample asks ActivityManager for the app's recorded exit reasons and keeps only crashes
 * newer than lastCrashTime. It then moves lastCrashTime to the newest crash kept, so one instance
 * reports each crash once.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app's crashes that the system recorded since the last sample, while crash reporting
 * is on (DeviceInfo's setting). The system keeps them from Android 11 on.
 */
public class CrashReporter extends BaseWorker {
    /**
     * Starts at construction time, so crashes recorded before this reporter existed are skipped.
     */
    private long lastCrashTime = System.currentTimeMillis();

    public CrashReporter(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "crashes";
    }

    @Override
    protected Object sample() {
        if (Build.VERSION.SDK_INT < 30 || !DeviceInfo.getInstance(context).isCrashReportingEnabled(context)) {
            return null;
        }
        JSONArray crashes = new JSONArray();
        // A snapshot, so every exit is compared with the mark as it stood when the sample began,
        // even while lastCrashTime moves inside the loop.
        long since = lastCrashTime;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null package with 0 and 0 asks for this app's exits, from any process, with no limit
        // on their count.
        for (ApplicationExitInfo exit : manager.getHistoricalProcessExitReasons(null, 0, 0)) {
            if (exit.getReason() == ApplicationExitInfo.REASON_CRASH && exit.getTimestamp() > since) {
                try {
                    crashes.put(new JSONObject().put("time", exit.getTimestamp()).put("description", exit.getDescription()));
                } catch (JSONException e) {
                    // An entry that fails to serialize is skipped and does not move the mark.
                    continue;
                }
                lastCrashTime = Math.max(lastCrashTime, exit.getTimestamp());
            }
        }
        // Null when nothing is new, so BaseWorker stores no empty sample.
        return crashes.length() > 0 ? crashes : null;
    }
}
