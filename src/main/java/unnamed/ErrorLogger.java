package unnamed;

import android.util.Log;

/** Logs a failure the app recovers from. */
public final class ErrorLogger {
    private static final String TAG = "Mulaah";

    public static void log(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
