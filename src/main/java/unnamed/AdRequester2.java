/*
 * Holds the shared application context and makes the HTTP calls of the ad code. getInstance stores
 * the context in a static field that AdParams and the connection and carrier helpers read, so it
 * must run before requestZone or any parameter lookup. requestZone gathers the device parameters
 * and appends them as query parameters to the ad server URL from resources, then issues a GET
 * through request. request can also POST a JSON body, follows 301 redirects with a cycle check,
 * and wraps the final connection in an HttpResponse. sendHead issues a single HEAD request.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.caldavio.moolahsystem.R;

public final class AdRequester2 {
    static final String LOG_TAG = AdRequester2.class.getSimpleName();

    /**
     * Both fields are static: the instance is created once, but the context is replaced on every
     * getInstance call.
     */
    private static AdRequester2 instance;
    private static Context appContext;

    private AdRequester2(Context context) {
        AdRequester2.appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Renders one line per header as "name : v1,v2" followed by a newline. A null map gives null,
     * and a null header name is written as the text "null".
     */
    static String headersToString(Map<String, List<String>> map) {
        if (map == null)
            return null;
        String text = "";
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            text = text + name + " : " + TextUtils.join(",", map.get(name)) + "\n";
        }
        return text;
    }

    /**
     * The first call creates the instance. Later calls keep it but overwrite the context, so the
     * most recently passed context is the one every helper uses.
     */
    public static AdRequester2 getInstance(Context context) {
        if (instance == null)
            instance = new AdRequester2(context);
        appContext = context;
        return instance;
    }

    /**
     * Returns "2" when the active network is Wi-Fi and "3" for any other active network. It
     * returns "" when the network-state permission is missing or when there is no active network,
     * because the null NetworkInfo then raises a NullPointerException that is caught.
     */
    static String getConnectionType() {
        try {
            if (DeviceUtils.hasPermission(appContext, "android.permission.ACCESS_NETWORK_STATE")) {
                boolean wifi;
                Object type;
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Type 1 is Wi-Fi.
                if (networkInfo.getType() == 1) {
                    wifi = true;
                } else {
                    wifi = false;
                }
                if (wifi) {
                    type = "2";
                } else {
                    type = "3";
                }
                return (String) type;
            }
        } catch (NullPointerException nullPointerException) {
        }
        return "";
    }

    /**
     * Returns the operator numeric code, or null when telephony data is unavailable and a
     * NullPointerException is caught.
     */
    static String getCarrierCode() {
        String code = null;
        try {
            String operator = getTelephony().getNetworkOperator();
            // On a CDMA phone with a ready SIM, the SIM operator is used instead.
            if (telephony.getPhoneType() == 2) {
                boolean simReady = false;
                if (telephony.getSimState() == 5)
                    simReady = true;
                if (simReady)
                    operator = telephony.getSimOperator();
            }
            code = operator;
        } catch (NullPointerException nullPointerException) {
        }
        return code;
    }

    /**
     * The manager is looked up once and cached in a static field; the first call needs appContext
     * to be set.
     */
    static TelephonyManager getTelephony() {
        if (telephony == null)
            telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony;
    }

    private static TelephonyManager telephony;

    /**
     * The resource URL gets a trailing slash if it lacks one, and the zone parameters become its
     * query string.
     */
    public static HttpResponse requestZone(String zoneId) throws IOException, JSONException {
        Map params = AdParams.buildParams(zoneId);
        return request(appContext.getString(R.string.ad_server_url), (Map<String, String>) params, (JSONObject) null, true);
    }

    /**
     * Sends a GET to url on a new thread with no parameters and no added slash; any exception is
     * caught inside the thread, so the caller sees nothing.
     */
    public static void requestAsync(String url) {
        Map<String, String> params = null;
        Callback2 callback = null;
        JSONObject json = null;
        Handler handler = null;
        new Thread() {
            final public void run() {
                HttpResponse response = null;
                try {
                    HttpResponse received = AdRequester2.request(url, params, json, false);
                    response = received;
                } catch (Exception exception) {
                    String tag = AdRequester2.LOG_TAG;
                }
                if (callback != null) {
                    if (handler != null)
                        handler.post(new Runnable() {
                            public final void run() {
                            }
                        });
                }
            }
        }.start();
    }

    public static HttpResponse request(String url, Map<String, String> params, JSONObject json, boolean addSlash) throws IOException {
        String path;
        HttpURLConnection lastConnection, connection = null;
        HttpResponse response;
        BufferedWriter bufferedWriter = null;
        if (!url.endsWith("/") && addSlash) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            stringBuilder.append("/");
            path = stringBuilder.toString();
        } else {
            path = url;
        }
        // encodedPath takes the path as given, while appendQueryParameter encodes each key and
        // value.
        Uri.Builder builder = (new Uri.Builder()).encodedPath(path);
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet())
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        try {
            String body;
            URL requestUrl = new URL(builder.build().toString());
            new StringBuilder("--> ").append(requestUrl.toString());
            if (json != null) {
                body = json.toString();
            } else {
                body = null;
            }
            connection = (HttpURLConnection) requestUrl.openConnection();
            // The read timeout is 10 seconds and the connect timeout 15 seconds; the redirect loop
            // below sets the same values again on each new connection.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestProperty("charset", "utf-8");
            connection.setDoInput(true);
            // An empty JSON string falls through to GET, but "{}" is not empty and is POSTed.
            if (body != null && !body.isEmpty()) {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                StringBuilder headersLog = new StringBuilder("--> Headers: \n");
                headersLog.append(headersToString(connection.getRequestProperties()));
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                bufferedWriter.write(body);
                bufferedWriter.flush();
            } else {
                connection.setRequestMethod("GET");
                StringBuilder headersLog = new StringBuilder("--> Headers: \n");
                headersLog.append(headersToString(connection.getRequestProperties()));
                connection.connect();
            }
            // Follow permanent redirects, passing the received cookie along.
            Set<String> visited = new HashSet<String>();
            // The first URL is recorded too, so a redirect back to the starting URL also counts as
            // a cycle.
            visited.add(connection.getURL().toString());
            // Only status 301 is followed here; any other code ends the loop and becomes the
            // response.
            while (connection.getResponseCode() == 301) {
                String location = connection.getHeaderField("Location");
                String cookie = connection.getHeaderField("Set-Cookie");
                // Location is resolved against the current URL, so a relative redirect such as
                // "/b" works.
                URL redirect = new URL(connection.getURL(), location);
                connection.disconnect();
                // add returns false for a URL already seen; for example A to B to A throws when A
                // comes up the second time.
                if (!visited.add(redirect.toString()))
                    throw new IOException("Redirect cycle at " + redirect);
                // The follow-up connection gets only the timeouts and the cookie, and uses the
                // default method, so a POSTed body is not sent again.
                connection = (HttpURLConnection) redirect.openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setRequestProperty("Cookie", cookie);
            }
            lastConnection = connection;
            StringBuilder log = new StringBuilder("<-- ");
            log.append(lastConnection.getResponseCode());
            log.append(" ");
            log.append(lastConnection.getResponseMessage());
            log.append(" ");
            log.append(requestUrl.toString());
            // Building the HttpResponse reads the status, headers and body from the last
            // connection in the chain.
            response = new HttpResponse(lastConnection);
            log = new StringBuilder("<-- ");
            log.append(response.toString());
        } finally {
            if (bufferedWriter != null)
                try {
                    bufferedWriter.close();
                } catch (IOException ignored) {
                }
        }
        return response;
    }

    /**
     * Makes one HEAD request with the same timeouts and follows no redirects itself; the wrapped
     * body is normally empty.
     */
    public static HttpResponse sendHead(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(15000);
        connection.setRequestProperty("charset", "utf-8");
        connection.setDoInput(true);
        connection.setRequestMethod("HEAD");
        connection.connect();
        HttpResponse response = new HttpResponse(connection);
        HttpResponse result = response;
        return result;
    }

    public interface Callback2 {
    }
}
