package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Static helpers for reading CPM values, calling SDK classes through reflection
 * and checking permissions.
 */
public class AdUtils {

    // ==================== CPM Utilities ====================

    /**
     * Parses CPM value from ad payload JSON
     * <p>
     * Checks multiple locations in priority order:
     * <ol>
     * <li>top level cpm field</li>
     * <li>ad.request.cpmPrice</li>
     * <li>ad.headers.X-Pricing-CPM</li>
     * </ol>
     *
     * @param adPayload the ad payload JSON
     * @return CPM value, or null if not found
     */
    public static Double parseCpm(JSONObject adPayload) {
        if (adPayload == null) return null;

        // -1 marks absence, so a negative value counts as missing and the next source is tried; 0
        // is accepted. optDouble also reads numeric strings, e.g. "1.5" gives 1.5.
        double cpm = adPayload.optDouble("cpm", -1);
        if (cpm >= 0) return cpm;

        // Fallback: check ad.request.cpmPrice
        JSONObject ad = adPayload.optJSONObject("ad");
        // A missing ad object skips both fallbacks.
        JSONObject request = ad != null ? ad.optJSONObject("request") : null;
        cpm = request != null ? request.optDouble("cpmPrice", -1) : -1;
        if (cpm >= 0) return cpm;

        // Fallback: check ad.headers.X-Pricing-CPM
        JSONObject headers = ad != null ? ad.optJSONObject("headers") : null;
        cpm = headers != null ? headers.optDouble("X-Pricing-CPM", -1) : -1;
        if (cpm >= 0) return cpm;

        return null;
    }
    
    // ==================== DMP Utilities ====================

    /**
     * Calls DMPUtils.postDMPFromDMP via reflection
     * @param context Application context
     */
    public static void reportDmp(Context context) {
        try {
            // Reflection keeps this class free of a compile-time link to the SDK classes; a
            // missing class or method is only logged. Invoking with a null target requires a
            // static method.
            Class<?> dmpUtils = Class.forName("com.mobfox.sdk.utils" + "." + "DMPUtils");
            Method postDMP = dmpUtils.getMethod("postDMPFromDMP", new Class[]{Context.class});
            postDMP.invoke((Object)null, new Object[]{context});
        } catch (Exception e) {
            Log.e("MobFoxBanner", "Exception 1");
            e.printStackTrace();
        }
    }

    /**
     * Notifies interstitial of load failure via reflection
     * @param message The error message
     */
    public static void callInterstitialFailed(Context context, String message) {
        try {
            // Same pattern: the message goes to a static CallInterFailed(String), and failures are
            // only logged.
            Class<?> callbackWrapper = Class.forName("com.mobfox.sdk.interstitial" + "." + "InterstitialCommunication");
            Method callInterFailed = callbackWrapper.getMethod("CallInterFailed", new Class[]{String.class});
            callInterFailed.invoke((Object)null, new Object[]{message});
        } catch (Exception e) {
            Log.e("MobFoxBanner", "Exception 3");
            e.printStackTrace();
        }
    }

    /**
     * Calls DMPUtils.startMobFoxServiceFromDMP via reflection
     * @param context Application context
     * @param autoStart Flag passed on to the service start
     */
    public static void startMobFoxService(Context context, boolean autoStart) {
        try {
            Class<?> dmpUtils = Class.forName("com.mobfox.sdk.utils" + "." + "DMPUtils");
            // Boolean.TYPE selects a primitive boolean parameter; an overload taking a Boolean
            // object would not match.
            Method startService = dmpUtils.getMethod("startMobFoxServiceFromDMP", new Class[]{Context.class, Boolean.TYPE});
            startService.invoke((Object)null, new Object[]{context, autoStart});
        } catch (Exception e) {
            Log.e("MobFoxBanner", "Exception 1");
            e.printStackTrace();
        }
    }
    
    // ==================== Permission Utilities ====================

    /**
     * Checks if the necessary network permissions are granted.
     * @param context Application context
     * @return true if both WiFi state permissions and coarse or fine location are granted
     */
    public static boolean hasNetworkPermissions(Context context) {
        try {
            // 0 is PackageManager.PERMISSION_GRANTED. Any exception counts as not granted.
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0 &&
                   ContextCompat.checkSelfPermission(context, "android.permission.CHANGE_WIFI_STATE") == 0 &&
                   (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
        } catch (Exception e) {
            Log.d("hasPermissions", "error checking for permissions");
            return false;
        }
    }
    
    // ==================== Context Utilities ====================

    /**
     * Safely gets the package name of the application, handling potential exceptions.
     * @param context Application context
     * @return Package name, or empty string if error occurs
     */
    public static String getPackageNameSafe(Context context) {
        String pkg = "";
        try {
            // Throwable is caught, so a null context also yields "".
            pkg = context.getPackageName();
        } catch (Throwable throwable) {
            Log.d("MobFoxBanner", "bundle error");
        }
        return pkg;
    }
}
