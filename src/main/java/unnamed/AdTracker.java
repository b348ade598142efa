package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the ad library's tracking pings (an interstitial's impression, click and close URLs, sent
 * by AdRequester3) while tracking is on, for DataWorkerThread's report. Tracking is on only when
 * the user has not limited ad tracking.
 */
public final class AdTracker {
    private static final AdTracker instance = new AdTracker();
    private Context context;
    private boolean tracking;
    private JSONArray data = new JSONArray();

    public static AdTracker getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks the advertising id service, so it is called off the main thread. */
    public boolean isEnabled(Context context) {
        return !AdvertisingIdHelper.isLimitAdTrackingEnabled2(context);
    }

    public synchronized void startTracking(Context context) {
        init(context);
        tracking = true;
    }

    public synchronized void stopTracking() {
        tracking = false;
    }

    public synchronized void track(String url) {
        if (tracking) {
            try {
                data.put(new JSONObject().put("time", System.currentTimeMillis()).put("url", url));
            } catch (JSONException e) {
                AppLog.logError("not tracked: " + url);
            }
        }
    }

    public String getKey() {
        return "ads";
    }

    public synchronized boolean hasData() {
        return data.length() > 0;
    }

    public synchronized Object getData() {
        return data;
    }

    public synchronized void reset() {
        data = new JSONArray();
    }
}
