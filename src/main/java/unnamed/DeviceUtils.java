/*
 * Static helpers that read device facts: screen density, orientation, size and a device class
 * string, an emulator check, a permission check, a SHA-1 hex digest, the battery state from
 * BatteryStatusTracker and a recent location from LocationHelper. Each helper reads only the given
 * Context or the Build fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class DeviceUtils {

    private static final Random random = new Random();
    private static final Object lock = new Object();

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String sha1Hex(String input) {
        try {

            // Null input throws NullPointerException, which is caught and gives null; so does a
            // missing SHA-1 provider.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset.
            md.update(input.getBytes());
            byte[] bytes = md.digest();

            StringBuilder stringBuffer = new StringBuilder();
            for (byte eachByte : bytes) {
                // OR-ing in 0x100 forces three hex digits so that substring(1) keeps two,
                // including any leading zero; e.g. byte 0x0A gives "10a" and then "0a", and the
                // full digest is 40 characters.
                stringBuffer.append(Integer.toHexString(eachByte & 0xFF | 0x100).substring(1));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            return null;
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // Posts to the main looper's queue even when already on the main thread, so the runnable
        // runs later rather than inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isEmulator() {
        // True when any single Build field matches one of the listed emulator or SDK image values.
        return (Build.FINGERPRINT.startsWith("generic/")
                || Build.FINGERPRINT.startsWith("generic_x86/")
                || Build.MODEL.equals("google_sdk")
                || Build.MODEL.equals("Android SDK built for x86")
                || Build.MODEL.contains("Emulator")
                || Build.DEVICE.equals("generic_x86")
                || Build.DEVICE.equals("generic")
                || Build.DEVICE.equals("vbox86p")
                || Build.BRAND.equals("generic")
                || Build.BRAND.equals("generic_x86")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.startsWith("google_sdk")
                || Build.PRODUCT.startsWith("sdk_"));
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceClass(Context context) {

        // Examples: a phone with density 1.5 gives "psd", and a tablet with density 3.0 gives
        // "thd".
        String orientation = context.getResources().getBoolean(AppResources.BoolResources.isTablet) ? "t" : "p";
        String density = getDensity(context) >= 2.0 ? "hd" : "sd";
        return orientation + density;
    }

    public static String getOrientation(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // A square screen counts as landscape.
        if (height > width) {
            return "p";
        }
        return "l";
    }

    public static Point getDisplaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        // Older API levels lack Display.getSize and fall back to the deprecated width and height
        // getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        return size;
    }

    public static String getBatteryInfo(Context context) {
        // Registering only starts an asynchronous refresh, so the value returned is from an
        // earlier broadcast.
        BatteryStatusTracker.register(context);
        return BatteryStatusTracker.getBatteryState();
    }

    public static String getRecentLocation(Context context) {
        Location location = LocationHelper.getLastLocation(context);

        if (location == null) {
            return "";
        }
        // ignore locations older than 30 minutes
        if (System.currentTimeMillis() - location.getTime() > 30 * 60 * 1000) {
            return "";
        }
        return location.getLatitude() + "," + location.getLongitude();
    }

}
