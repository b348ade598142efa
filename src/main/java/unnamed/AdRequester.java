/*
 * Base for ad requests. The constructor settles the zone ID: a fixed test zone in test
 * environments, or null when the ID is invalid. requestAd checks that ID, needs SdkState's
 * application context, and runs one AdZoneLoader at a time, which reports to the given
 * AdLoadListener. Static helpers map exceptions to AdError values and post work to a shared
 * main-thread Handler.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Type;

public abstract class AdRequester {

    private static Handler mainHandler;
    protected final String tag = this.getClass().getSimpleName();
    private final String zoneId;
    private AdZoneLoader loadTask;
    private boolean isLoading = false;


    public AdRequester(String zoneId) {

        // Outside a test environment an invalid ID is logged and stored as null, so every later
        // requestAd call ends in INVALID_ZONE.
        if (!SdkState.isTestEnvironment() && !isValidZoneId(zoneId)) {

            Log.e("[Example_SDK]", "Zone ID is not valid.");
            zoneId = null;
            this.zoneId = zoneId;

            return;
        }


        // test zones are used in test environments
        if (SdkState.isTestEnvironment()) {
            // getRequestType returns the runtime class, so a VideoRequester matches its own class
            // here even though it extends ZoneRequester; an override of getRequestType would run
            // before the subclass's fields are set.
            Type type = getRequestType();

            if (type == AutoRefreshAd.class) {
                zoneId = "TEST_AUTO_REFRESH_ZONE_ID";
            } else if (type == VideoRequester.class) {
                zoneId = "TEST_VIDEO_ZONE_ID";
            } else if (type == NativeRequester.class) {
                zoneId = "TEST_NATIVE_ZONE_ID";
            } else {
                zoneId = "TEST_DEFAULT_ZONE_ID";
            }
        }

        this.zoneId = zoneId;
    }

    /**
     * An exception of neither type, including null, maps to REQUEST_FAILED.
     */
    public static AdError toError(Exception e) {

        if (e instanceof AdError.LoadException) {
            return AdError.NO_AD;
        }

        if (e instanceof AdError.ShowException) {
            return AdError.INVALID_ZONE;
        }
        return AdError.REQUEST_FAILED;
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelayed(runnable, 0);
    }

    public static void runOnMainThreadDelayed(final Runnable runnable, long delay) {


        // The handler is created on first use and shared by every caller after that.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.postDelayed(runnable, delay);
    }

    public static boolean isValidZoneId(String zoneId) {
        if (zoneId == null) {
            return false;
        }

        if (zoneId.length() == 0) {
            return false;
        }

        // Only digits pass, e.g. "123" is valid while "12a" and "" are not.
        if (!zoneId.matches("\\d+")) {
            return false;
        }
        return true;
    }


    protected final void requestAd(AdLoadListener loadListener) {

        if (!SdkState.isTestEnvironment() && !isValidZoneId(getZoneId())) {

            Log.e("[Example_SDK]", "Zone ID is not valid.");
            loadListener.onAdError(AdError.INVALID_ZONE);
            return;
        }

        AdZoneLoader loadTask = this.loadTask;

        // While a load is still running, the call returns without notifying the listener, so a
        // second request is dropped rather than queued.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        // This is null until SdkState.initialize has run.
        Context context = SdkState.getAppContext();

        if (context == null) {
            loadListener.onAdError(AdError.NOT_INITIALIZED);
            return;
        }

        // A new loader is made each time because an AsyncTask can be executed only once.
        this.loadTask = new AdZoneLoader(context);
        AdZoneLoader loader = this.loadTask;

        loader.listener = loadListener;
        loader.zoneId = this.zoneId;
        loader.zoneSet = true;
        loader.execute();
    }

    public Type getRequestType() {
        return this.getClass();
    }

    public String getZoneId() {
        return zoneId;
    }
}
