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

/**
 * Static helpers that build and send ad requests. All of them use the context most recently passed
 * to getInstance; getAppContext returns null before the first call.
 */
public final class AdRequester2 {
    static final String LOG_TAG = AdRequester2.class.getSimpleName();

    private static AdRequester2 instance;
    private static Context appContext;

    private AdRequester2(Context context) {
        AdRequester2.appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * One header per line as "name : v1,v2", e.g. {"Accept": ["a","b"]} gives "Accept : a,b\n".
     * Returns null for a null map.
     */
    static String headersToString(Map<String, List<String>> map) {
        if (map == null)
            return null;
        String str = "";
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String str1 = iterator.next();
            str = str + str1 + " : " + TextUtils.join(",", map.get(str1)) + "\n";
        }
        return str;
    }

    /**
     * Every call replaces the stored context, even when the instance already exists.
     */
    public static AdRequester2 getInstance(Context context) {
        if (instance == null)
            instance = new AdRequester2(context);
        appContext = context;
        return instance;
    }

    /**
     * Returns "2" on Wi-Fi, "3" on any other active network, and "" without the network-state
     * permission or when there is no active network (the null NetworkInfo is caught).
     */
    static String getConnectionType() {
        try {
            if (DeviceUtils.hasPermission(appContext, "android.permission.ACCESS_NETWORK_STATE")) {
                boolean bool;
                Object object;
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Type 1 is Wi-Fi.
                if (networkInfo.getType() == 1) {
                    bool = true;
                } else {
                    bool = false;
                }
                if (bool) {
                    object = "2";
                } else {
                    object = "3";
                }
                return (String) object;
            }
        } catch (NullPointerException nullPointerException) {
        }
        return "";
    }

    /**
     * Returns the numeric operator code, or null when telephony is unavailable.
     */
    static String getCarrierCode() {
        String str = null;
        try {
            // The telephony field is read directly below; this call is what sets it.
            String str1 = getTelephony().getNetworkOperator();
            // On a CDMA phone with a ready SIM, the SIM operator is used instead.
            if (telephony.getPhoneType() == 2) {
                boolean bool = false;
                if (telephony.getSimState() == 5)
                    bool = true;
                if (bool)
                    str1 = telephony.getSimOperator();
            }
            str = str1;
        } catch (NullPointerException nullPointerException) {
        }
        return str;
    }

    /**
     * The TelephonyManager is taken once from the context current at first use; later context
     * changes do not refresh it.
     */
    static TelephonyManager getTelephony() {
        if (telephony == null)
            telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony;
    }

    private static TelephonyManager telephony;

    /**
     * Sends every AdParams value plus the zone id as a GET query, with a trailing slash added to
     * the path.
     */
    public static HttpResponse requestZone(String paramString) throws IOException, JSONException {
        Map map = AdParams.buildParams(paramString);
        return request(appContext.getString(R.string.ad_server_url), (Map<String, String>) map, (JSONObject) null, true);
    }

    /**
     * Sends the request on a new thread and returns at once; any exception is swallowed.
     */
    public static void requestAsync(String paramString) {
        Map<String, String> map = null;
        Callback2 singleton = null;
        JSONObject jSONObject = null;
        Handler handler = null;
        new Thread() {
            final public void run() {
                HttpResponse httpResponse = null;
                try {
                    HttpResponse httpResponse1 = AdRequester2.request(paramString, map, jSONObject, false);
                    httpResponse = httpResponse1;
                } catch (Exception exception) {
                    String str = AdRequester2.LOG_TAG;
                }
                if (singleton != null) {
                    if (handler != null)
                        handler.post(new Runnable() {
                            public final void run() {
                            }
                        });
                }
            }
        }.start();
    }

    /**
     * GET with the map as query parameters, or POST with the JSON as body when it is non-empty.
     * When the flag is set, a missing trailing slash is added: "a/b" becomes "a/b/".
     */
    public static HttpResponse request(String paramString1, Map<String, String> paramMap, JSONObject paramJSONObject, boolean paramBoolean) throws IOException {
        String str;
        HttpURLConnection httpURLConnection2, httpURLConnection1 = null;
        HttpResponse httpResponse;
        BufferedWriter bufferedWriter = null;
        if (!paramString1.endsWith("/") && paramBoolean) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(paramString1);
            stringBuilder.append("/");
            str = stringBuilder.toString();
        } else {
            str = paramString1;
        }
        // The path is taken as already encoded; appendQueryParameter encodes each key and value.
        Uri.Builder builder = (new Uri.Builder()).encodedPath(str);
        if (paramMap != null)
            for (Map.Entry<String, String> entry : paramMap.entrySet())
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        try {
            String str1;
            URL uRL = new URL(builder.build().toString());
            new StringBuilder("--> ").append(uRL.toString());
            if (paramJSONObject != null) {
                str1 = paramJSONObject.toString();
            } else {
                str1 = null;
            }
            httpURLConnection1 = (HttpURLConnection) uRL.openConnection();
            // Read timeout 10 s, connect timeout 15 s.
            httpURLConnection1.setReadTimeout(10000);
            httpURLConnection1.setConnectTimeout(15000);
            httpURLConnection1.setRequestProperty("charset", "utf-8");
            httpURLConnection1.setDoInput(true);
            // A null or empty JSON string sends a GET.
            if (str1 != null && !str1.isEmpty()) {
                httpURLConnection1.setRequestProperty("Content-Type", "application/json");
                httpURLConnection1.setDoOutput(true);
                httpURLConnection1.setRequestMethod("POST");
                StringBuilder stringBuilder1 = new StringBuilder("--> Headers: \n");
                stringBuilder1.append(headersToString(httpURLConnection1.getRequestProperties()));
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(httpURLConnection1.getOutputStream(), "UTF-8"));
                bufferedWriter.write(str1);
                bufferedWriter.flush();
            } else {
                httpURLConnection1.setRequestMethod("GET");
                StringBuilder stringBuilder1 = new StringBuilder("--> Headers: \n");
                stringBuilder1.append(headersToString(httpURLConnection1.getRequestProperties()));
                httpURLConnection1.connect();
            }
            // Follow permanent redirects, passing the received cookie along.
            Set<String> visited = new HashSet<String>();
            visited.add(httpURLConnection1.getURL().toString());
            while (httpURLConnection1.getResponseCode() == 301) {
                String str2 = httpURLConnection1.getHeaderField("Location");
                String str3 = httpURLConnection1.getHeaderField("Set-Cookie");
                URL uRL1 = new URL(httpURLConnection1.getURL(), str2);
                httpURLConnection1.disconnect();
                if (!visited.add(uRL1.toString()))
                    throw new IOException("Redirect cycle at " + uRL1);
                // The new connection goes out as a plain GET without the original body;
                // getResponseCode connects it.
                httpURLConnection1 = (HttpURLConnection) uRL1.openConnection();
                httpURLConnection1.setReadTimeout(10000);
                httpURLConnection1.setConnectTimeout(15000);
                httpURLConnection1.setRequestProperty("Cookie", str3);
            }
            httpURLConnection2 = httpURLConnection1;
            StringBuilder stringBuilder = new StringBuilder("<-- ");
            stringBuilder.append(httpURLConnection2.getResponseCode());
            stringBuilder.append(" ");
            stringBuilder.append(httpURLConnection2.getResponseMessage());
            stringBuilder.append(" ");
            stringBuilder.append(uRL.toString());
            httpResponse = new HttpResponse(httpURLConnection2);
            stringBuilder = new StringBuilder("<-- ");
            stringBuilder.append(httpResponse.toString());
        } finally {
            if (bufferedWriter != null)
                try {
                    bufferedWriter.close();
                } catch (IOException iOException) {
                }
        }
        return httpResponse;
    }

    /**
     * Same timeouts as request; returns status and headers of a HEAD request and throws
     * IOException on connection failure.
     */
    public static HttpResponse sendHead(URL paramURL) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) paramURL.openConnection();
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setRequestProperty("charset", "utf-8");
        httpURLConnection.setDoInput(true);
        httpURLConnection.setRequestMethod("HEAD");
        httpURLConnection.connect();
        HttpResponse httpResponse2 = new HttpResponse(httpURLConnection);
        HttpResponse httpResponse1 = httpResponse2;
        return httpResponse1;
    }

    public interface Callback2 {
    }
}
