package unnamed;

import android.content.Context;

import com.caldavio.moolahsystem.R;

import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the ad library's reports (an interstitial's load or close, a crash) to the ad server,
 * R.string.ad_server_url, as a POST of JSON to its path "report".
 */
public final class NetworkUtil {

    /** Reports go out while a network is connected. */
    public static boolean isEnabled() {
        return NetworkUtils.isNetworkConnected();
    }

    /** A report about id (an ad, or a crash's stack) with its message; in the background when asked. */
    public static void sendReport(Context context, String id, String message, boolean background) {
        try {
            send(context, new JSONObject().put("id", id).put("message", message), background);
        } catch (JSONException e) {
            AppLog.logError("report not sent: " + e);
        }
    }

    /** Sends the report and waits until it is sent. */
    public static void sendReport(Context context, String id, String message) {
        sendReport(context, id, message, false);
    }

    /** A report under a name and key, its data encrypted; true when the server took it. */
    public static boolean submitReport(String name, String key, String data) {
        try {
            return send(SdkState.getAppContext(), new JSONObject().put("name", name).put("key", key).put("data", data), false);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Posts on a thread of its own (never the main thread, where Android refuses network calls);
     * unless in the background, waits for it and returns whether the server took the report.
     */
    private static boolean send(final Context context, final JSONObject report, boolean background) {
        FutureTask<Boolean> task = new FutureTask<>(() -> post(context, report));
        new Thread(task).start();
        try {
            return !background && task.get();
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean post(Context context, JSONObject report) {
        try {
            return AdRequester2.request(context.getString(R.string.ad_server_url) + "/report", null, report, false).isSuccess();
        } catch (Exception e) {
            AppLog.logError("report not sent: " + e);
            return false;
        }
    }
}
