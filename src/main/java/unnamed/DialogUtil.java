package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the pairing and the usage reports need (the phone's state, for its
 * number, IMEI and SIM), and the messages shown when they are refused.
 */
public class DialogUtil {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public String[] getPermissions() {
        return PERMISSIONS.clone();
    }

    /** Tells why the refused permission is needed. */
    public static void showPermissionDeniedDialog(Context context, String message) {
        showMessage(context, message);
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
