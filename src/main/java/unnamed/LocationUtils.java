package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the screens share: their alert dialog and snackbar, the email check, the device's
 * data usage and the time format of the usage reports.
 */
public final class LocationUtils {

    /** An alert with a title, a message, an icon and an OK button; none on a screen that is closing. */
    public static void showDialog(Activity activity, String title, String message, int iconRes) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Megabytes the device has sent and received since it booted; 0 where the platform can't tell. */
    public static double getDataUsage(Context context) {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return (rx + tx) / (1024.0 * 1024.0);
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
