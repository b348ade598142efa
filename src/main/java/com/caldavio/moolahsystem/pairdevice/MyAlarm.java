/*
 * Broadcast receiver that picks one of three server reports from the intent's extras on each
 * broadcast. The monitor-service flag sends the data-usage figure to /monitorService; the
 * app-usage flag looks up this app's own usage stats and sends them with that figure and the
 * stored points to /monitorService; anything else re-sends the stored pairing details to
 * /pairsurgesim. All three run only with a stored user id and a network connection. Each builds
 * its GET URL by hand from URL-encoded values and handles the JSON reply asynchronously,
 * refreshing the user status after a successful pairing or service report.
 */
package com.caldavio.moolahsystem.pairdevice;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import com.caldavio.moolahsystem.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityLauncher;
import unnamed.LocationUtils;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

public class MyAlarm extends BroadcastReceiver {

    /**
     * Boolean extra for the service-usage report; onReceive tests it before
     * EXTRA_IS_FROM_APP_USAGE, so it wins when both are set.
     */
    public static String EXTRA_IS_MONITOR_SERVICE = "BUNDLE_IS_MONITOR_SERVICE";
    /**
     * Double extra read with a default of 0, so a missing value is sent as "0.0".
     */
    public static String EXTRA_DATA_USAGE = "BUNDLE_DATA_USAGE";
    public static String EXTRA_IS_FROM_APP_USAGE = "BUNDLE_IS_FROM_APP_USAGE";

    /**
     * Re-sends the IMEI, phone and SIM that PairYourDeviceActivity stores after a successful
     * pairing, in the same URL shape its requestPairing uses.
     */
    private void sendPairSurgeRequest(final Context context) {

        String url = null;

        try {
            // Expects all four stored values to be present, since URLEncoder.encode throws
            // NullPointerException on null.
            url = context.getString(R.string.server_url) + "/pairsurgesim" + "?" +
                    "user_id" + "=" +
                    URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID), "UTF-8") + "&" +
                    "imei" + "=" +
                    URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.IMEI), "UTF-8") + "&" +
                    "phone" + "=" +
                    URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.PHONE), "UTF-8") + "&" +
                    "sim" +
                    "=" + URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.SIM), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch does not occur in practice.
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setURLEncodingEnabled(false);   // the query is encoded above: sent as built
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int responseCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
                try {
                    // The reply must be a JSON object with a boolean under
                    // PrefKeys.RESPONSE_STATUS; if it is malformed or the key is missing, a
                    // JSONException lands in the catch below and the status is left alone.
                    String json = new String(body, "UTF-8");
                    JSONObject response = new JSONObject(json);

                    if (Boolean.valueOf(response.getBoolean(PrefKeys.RESPONSE_STATUS))) {
                        // The connection is checked again when the reply arrives, so the status
                        // refresh is skipped if the device went offline in between.
                        if(NetworkUtils.isNetworkConnected()) {
                            PrefKeys.updateUserStatus(context, PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID));
                        }
                    }

                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRetry(int i) {
                // Logs the retry count the library passes for each new attempt.
                Log.e("API call retry", String.valueOf(i));
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable e) {

                Log.e("API call fail", " failure");
            }
        });
    }

    /**
     * Sends data_used from the intent, start_time from the stat's last-used time, the stored
     * points (0 if none) and usage_time. usage_time is the foreground milliseconds turned into
     * seconds and then into clock form, e.g. 3,725,000 ms gives 3725 s and then "1:02:05".
     */
    private void sendAppUsageReport(final Context context, UsageStats usageStat, Intent intent) {
        double dataUsed = intent.getDoubleExtra(EXTRA_DATA_USAGE,0);

        String url = null;

        try {

            url = context.getString(R.string.server_url) + "/monitorService" + "?" +
                    "user_id" + "=" +
                    URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID), "UTF-8") + "&" +
                    "data_used" +
                    "=" + URLEncoder.encode(String.valueOf(dataUsed), "UTF-8") + "&" +
                    "start_time" + "=" +
                    URLEncoder.encode(LocationUtils.formatTime(usageStat.getLastTimeStamp()), "UTF-8") + "&" +
                    "mulaah_points" + "=" +
                    URLEncoder.encode(String.valueOf(PrefsHelper.getInt(context, PrefKeys.POINTS, 0)), "UTF-8") + "&" +
                    "usage_time" +
                    "=" + URLEncoder.encode(DateUtils.formatElapsedTime(usageStat.getTotalTimeInForeground()/1000), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Log.e("monitorAppUsageApiCall","monitorAppUsageApiCall just fired");

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int responseCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
                try {
                    String json = new String(body, "UTF-8");
                    JSONObject response = new JSONObject(json);

                    // A successful reply only shows a toast; no stored state changes.
                    if (Boolean.valueOf(response.getBoolean(PrefKeys.RESPONSE_STATUS))) {
                        Toast.makeText(context, "MonitorAppUsageApiCall just fired", Toast.LENGTH_SHORT).show();
                    }

                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRetry(int i) {
                Log.e("API call retry", String.valueOf(i));
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable e) {

                Log.e("API call fail", " failure");
            }
        });
    }

    /**
     * Sends only the user id and the data-usage extra under "serviceusage", e.g. 12.5 becomes
     * "12.5"; a missing extra gives "0.0".
     */
    private void sendServiceUsageReport(final Context context, Intent intent) {
        double dataUsed = intent.getDoubleExtra(EXTRA_DATA_USAGE,0);

        String url = null;

        try {

            url = context.getString(R.string.server_url) + "/monitorService" + "?" +
                    "user_id" + "=" +
                    URLEncoder.encode(PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID), "UTF-8") + "&" +
                    "serviceusage" +
                    "=" + URLEncoder.encode(String.valueOf(dataUsed), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int responseCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
                try {
                    String json = new String(body, "UTF-8");
                    JSONObject response = new JSONObject(json);

                    // Unlike the pairing reply, this refreshes the user status without checking
                    // the connection again.
                    if (Boolean.valueOf(response.getBoolean(PrefKeys.RESPONSE_STATUS))) {
                        PrefKeys.updateUserStatus(context, PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID));
                        Log.e("Success ", " monitorServiceApiCall : "+response.toString());
                    }

                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRetry(int i) {
                Log.e("API call retry", String.valueOf(i));
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable e) {

                Log.e("API call fail", " failure");
            }
        });
    }

    /**
     * Queries daily usage buckets from one year ago until now. The loop reports the first entry
     * for this app's own package and then stops, so each broadcast sends at most one report; which
     * day's bucket that is depends on the order the system returns.
     */
    private void checkAppUsage(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        final List<UsageStats> usageStatsList =
                usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, calendar.getTimeInMillis(),
                        System.currentTimeMillis());

        // A null list ends the method. An empty list, usually a sign that usage access is missing,
        // opens the usage-access settings screen, and the loop below then runs zero times.
        if (usageStatsList == null) {
            return;
        } else if (usageStatsList.size() == 0) {
            Intent mIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            ActivityLauncher.startActivity(mIntent);
        }

        for (int i = 0, len = usageStatsList.size(); i < len; i++) {
            UsageStats usageStat = usageStatsList.get(i);

            if (usageStat.getPackageName().equals(context.getPackageName())) {
                try {
                    // Confirms the package is installed; on NameNotFoundException the entry is
                    // skipped and the search goes on.
                    context.getPackageManager()
                            .getApplicationInfo(usageStat.getPackageName(), 0);

                    sendAppUsageReport(context, usageStat, intent);

                    break;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("MyAlarmBelal","Alarm just fired");
        // Null extras skip both flag checks and fall to the pairing branch at the end.
        if (intent.getExtras() != null && intent.getExtras().getBoolean(EXTRA_IS_MONITOR_SERVICE)) {
            double dataUsed = intent.getDoubleExtra(EXTRA_DATA_USAGE,0);
            if (NetworkUtils.isNetworkConnected() && PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID) != null)
                sendServiceUsageReport(context,intent);

        } else if (intent.getExtras() != null && intent.getExtras().getBoolean(EXTRA_IS_FROM_APP_USAGE)) {

            if(NetworkUtils.isNetworkConnected() && PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID) != null) {
                // UsageStatsManager exists only from API 21 (Lollipop), so on older devices this
                // branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    checkAppUsage(context,intent);
                }
            }

        } else {

            // With no stored user id nothing is sent, whatever the connection state.
            if(PrefsHelper.getString(context, PrefKeys.PairKeys.USER_ID) !=null) {
                if (NetworkUtils.isNetworkConnected()) {
                    sendPairSurgeRequest(context);
                }
            }
        }
    }
}
