/*
 * Builds a report's "app" entry as one JSON object. The package name and SDK level are put first,
 * and the version name is added only when the package manager finds the package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The app a report comes from: its package and version, and the Android version it runs on. */
public class AppInfoCollector {
    private final Context context;

    public AppInfoCollector(Context context) {
        this.context = context;
    }

    public String getKey() {
        return "app";
    }

    public Object collectData() throws JSONException {
        JSONObject app = new JSONObject().put("package", context.getPackageName()).put("sdk", Build.VERSION.SDK_INT);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.put("version", info.versionName);
        } catch (Exception e) {
            AppLog.logError("no package info: " + e);
        }
        return app;
    }
}
