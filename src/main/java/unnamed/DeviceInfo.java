/*
 * Keeps device data for reporting. An advertising id, the package name and an IP address sit in
 * static fields filled by one lazily created instance. Reporting flags and event groups live in
 * the default SharedPreferences. Creating the instance reads the stored id, starts a background id
 * refresh unless one was saved today, and picks an IPv4 address. fetchDeviceId() answers from
 * memory, then from preferences, then from that background task, whose result is saved with a
 * timestamp for the daily check.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class DeviceInfo {
    /**
     * Static, so the id is shared across the process and stays empty until it is read from
     * preferences or fetched.
     */
    private static String deviceId = "";
    private static String prefDeviceIdKey = "AndroidDeviceId";
    private static String prefLastUpdatedKey = "LastUpdated";
    private static String prefReportEventGroupsKey = "prefReportEventGroups1";
    private static String prefReportCrashEventsKey = "prefReportCrashEvents";
    private static String prefReportDmpEventsKey = "prefReportDMPEvents1";
    private static DeviceInfo instance;
    private static String packageName = "";
    private static String ipAddress = "";

    private DeviceInfo(Context context) {
        packageName = context.getPackageName();
        loadSavedState(context);
        refreshIpAddress(true);
    }

    /**
     * The context passed on the first call sets up the instance; contexts passed on later calls
     * are not used here.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }

        return instance;
    }

    // Stores the last non-loopback address of the requested family (IPv6 without zone, upper case)
    public static void refreshIpAddress(boolean useIpv4) {
        try {
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (interfaces.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaces.next();

                for (InetAddress interfaceAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!interfaceAddress.isLoopbackAddress()) {
                        String ip = interfaceAddress.getHostAddress();
                        // Address family is told apart only by a colon, which IPv4 text never
                        // contains.
                        boolean isIpv4 = ip.indexOf(':') < 0;
                        if (useIpv4) {
                            if (!isIpv4) {
                                continue;
                            }
                        } else {
                            if (isIpv4) {
                                continue;
                            }

                            int zoneIndex = ip.indexOf('%');
                            if (zoneIndex >= 0) {
                                ip = ip.substring(0, zoneIndex);
                            }
                            ip = ip.toUpperCase();
                        }

                        ipAddress = ip;
                    }
                }
            }
        } catch (Throwable e) {
            // ignored
        }

    }

    /**
     * The stored id is used at once. The timestamp is written only by saveDeviceId(), which skips
     * empty ids, so if a fetch yields an empty id, the refresh runs again the next time the
     * instance is created.
     */
    private void loadSavedState(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String storedDeviceId = prefs.getString(prefDeviceIdKey, "");
        if (!storedDeviceId.isEmpty()) {
            deviceId = storedDeviceId;
        }

        // Refresh the advertising id at most once a day
        long lastTimestamp = prefs.getLong(prefLastUpdatedKey, 0L);
        if (lastTimestamp == 0L || !DateUtils.isToday(lastTimestamp)) {
            (new AdvertisingIdTask(context, (DeviceInfo.AdIdListener) null)).execute(new Void[0]);
        }

    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The listener is called before this method returns when the id comes from memory or
     * preferences. When a background fetch is needed, the listener is called later on the main
     * thread and may receive an empty id.
     */
    public void fetchDeviceId(Context context, AdIdListener listener) {
        if (deviceId != null && !deviceId.isEmpty()) {
            if (listener != null) {
                listener.onIdReceived(deviceId);
            }

        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String storedId = prefs.getString(prefDeviceIdKey, "");
            if (!storedId.isEmpty()) {
                deviceId = storedId;
                if (listener != null) {
                    listener.onIdReceived(deviceId);
                }

            } else {
                (new AdvertisingIdTask(context, listener)).execute(new Void[0]);
            }
        }
    }

    /**
     * A null or empty id is ignored, so neither the id nor the daily timestamp changes.
     */
    void saveDeviceId(Context context, String newId) {
        if (newId != null && !newId.isEmpty()) {
            deviceId = newId;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(prefDeviceIdKey, newId);
            editor.putLong(prefLastUpdatedKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * The set is stored as JSON array text, which loadEventGroups() parses back.
     */
    public void saveEventGroups(Context context, Set<String> groups) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        JSONArray requestArray = new JSONArray(groups);
        editor.putString(prefReportEventGroupsKey, requestArray.toString());
        editor.apply();
    }

    public void saveCrashEventsFlag(Context context, boolean sendCrash) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(prefReportCrashEventsKey, sendCrash);
        editor.apply();
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A missing key reads as "[]" and gives an empty set; with malformed JSON, the entries read
     * before the error are kept.
     */
    public Set<String> loadEventGroups(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> set = new HashSet<>();
        String groupsJson = prefs.getString(prefReportEventGroupsKey, "[]");

        try {
            JSONArray groupsArr = new JSONArray(groupsJson);

            for (int i = 0; i < groupsArr.length(); ++i) {
                set.add(groupsArr.getString(i));
            }
        } catch (JSONException e) {
            // ignored
        }

        return set;
    }

    public void saveDmpEventsFlag(Context context, boolean sendDmp) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // On is stored as 2 and off as 1, so that 0, the default for a missing key, can mean the
        // flag was never set.
        int value = sendDmp ? 2 : 1;
        editor.putInt(prefReportDmpEventsKey, value);
        editor.apply();
    }

    /**
     * Unlike DMP reporting, crash reporting stays off until saveCrashEventsFlag(true) is called.
     */
    public boolean isCrashReportingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(prefReportCrashEventsKey, false);
    }

    // Reporting is on unless it was explicitly switched off (stored value 1)
    public boolean isDmpReportingEnabled(Context context) {
        // Example: a fresh install reads 0 and reports; after saveDmpEventsFlag(false) the value
        // reads 1 and reporting stops.
        byte defaultValue = 0;
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefReportDmpEventsKey, defaultValue) != 1;
    }

    /**
     * As an inner class it calls saveDeviceId() on the enclosing instance. The advertising id
     * class is reached by reflection, so if it is absent the fetch simply fails and returns an
     * empty id.
     */
    class AdvertisingIdTask extends AsyncTask {
        Context context;
        DeviceInfo.AdIdListener callback;

        AdvertisingIdTask(Context context, DeviceInfo.AdIdListener callback) {
            this.context = context;
            this.callback = callback;
        }

        // Reads the id from AdvertisingIdClient.Info's text form "{id}limitAdTracking";
        // returns an empty id when ad tracking is limited.
        protected String fetchAdvertisingId(Void... params) {
            try {
                Method getInfo = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                        .getMethod("getAdvertisingIdInfo", Context.class);
                String info = getInfo.invoke((Object) null, new Object[]{context}).toString();
                // Example: "{abc}false" gives id "abc" and the flag "false". Text with no closing
                // brace makes index 1 throw, which the catch below handles as a failure.
                String id = info.substring(1).split("\\}")[0];
                String limitAdTracking = info.substring(1).split("\\}")[1];
                if (limitAdTracking.equals("true")) {
                    return "";
                }
                return id;
            } catch (Throwable e) {
                if (e.getMessage() != null) {
                    Log.d("MobFoxBanner", "google play throwable " + e.getMessage());
                } else {
                    Log.d("MobFoxBanner", "google play throwable");
                }

                return "";
            }
        }

        /**
         * The callback runs first, even when the id is empty; the save that follows skips empty
         * ids.
         */
        protected void onIdFetched(String id) {
            if (callback != null) {
                callback.onIdReceived(id);
            }

            saveDeviceId(context, id);
        }

        /**
         * AsyncTask runs this on a background thread and onPostExecute on the main thread, so the
         * reflective call never blocks the caller.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return this.fetchAdvertisingId((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.onIdFetched((String) result);
        }
    }

    /**
     * Callback for fetchDeviceId(). It is invoked either before that call returns or later on the
     * main thread.
     */
    public interface AdIdListener {
        void onIdReceived(String id);
    }
}
