package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app's use: the screen in front at each sample, and under a key of its own the
 * current session, from the first sample with a screen in front to the last. It runs only when the
 * app feeds ActivityTracker.
 */
public class SessionWorker extends BaseWorker {
    private JSONObject session;

    public SessionWorker(Context context) {
        super(context);
    }

    public boolean isEnabled() {
        return ActivityTracker.getContext() != null;
    }

    @Override
    public String getKey() {
        return "screens";
    }

    @Override
    protected synchronized Object sample() {
        Activity activity = ActivityTracker.activityRef == null ? null : ActivityTracker.activityRef.get();
        if (activity == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        try {
            if (session == null) {
                session = new JSONObject().put("start", now);
            }
            session.put("last", now);
        } catch (JSONException e) {
            return null;
        }
        return activity.getClass().getSimpleName();
    }

    public String getSessionKey() {
        return "session";
    }

    public synchronized boolean hasSessionData() {
        return session != null;
    }

    public synchronized Object getSessionData() {
        return session;
    }

    public synchronized void resetSession() {
        session = null;
    }
}
