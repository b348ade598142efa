package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/** Usage access (PACKAGE_USAGE_STATS), which the user grants this app in the system settings. */
public class UsageAccessHelper {
    private static final UsageAccessHelper INSTANCE = new UsageAccessHelper();

    public static UsageAccessHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the settings screen where the user grants it; throws ActivityNotFoundException where there is none. */
    public void openUsageAccessSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
