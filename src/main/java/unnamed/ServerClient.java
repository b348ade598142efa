package unnamed;

import com.caldavio.moolahsystem.R;

import org.json.JSONObject;

/**
 * Sends DataWorkerThread's report to the ad server, R.string.ad_server_url, as a POST of JSON to its
 * path "dmp", on the calling thread (the worker thread's).
 */
public final class ServerClient {

    /** A reply of 200 to 299 completes; any other reply, or none, is an error. */
    public static void send(String deviceId, JSONObject payload, ResponseListener listener) {
        try {
            HttpResponse response = AdRequester2.request(SdkState.getAppContext().getString(R.string.ad_server_url) + "/dmp",
                    null, new JSONObject().put("device", deviceId).put("data", payload), false);
            if (response.isSuccess()) {
                listener.onComplete(response.code, response.body, response.headers);
            } else {
                listener.onError(new Exception("server replied " + response.code));
            }
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
