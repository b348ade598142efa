/*
 * Keeps process-wide static state: the application context for code that has none, the activities
 * created and not yet destroyed, and a weak reference to the foreground activity. init has to run
 * before getContext returns anything but null. After that, each lifecycle event updates the list
 * or the reference.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the application context and the activities that are alive, fed by the application's
 * lifecycle callbacks (MulaahApplication calls init).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** The activity last resumed, while it lives. */
    static WeakReference<Activity> activityRef;
    /** The created activities, oldest first. */
    static final List<Activity> activities = new ArrayList<>();
    private static Context appContext;

    public static void init(Application application) {
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity in memory.
        appContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A weak reference, so a destroyed activity can still be collected even if no pause
        // cleared this field.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps the pause of some other activity from clearing the one that
        // resumed later.
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The interface requires these callbacks; the tracker has nothing to record for them.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
