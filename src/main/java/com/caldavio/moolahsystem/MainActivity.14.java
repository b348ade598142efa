package com.caldavio.moolahsystem;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.AppInfo;

public class MainActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static String universeName = "Universe01";
    public static String folderName;

    public static int activeHomeScreenLocation;
    public static ArrayList<AppInfo> activeDrawerApps;

    public int bottomMargin = 0;

    // Layout
    // =============================================================
    private String layoutMode = "grid";
    public Button actionButton;
    private ViewPager mainPager;
    public RelativeLayout rootLayout2;
    public LinearLayout cell24View;
    public LinearLayout cell41View;
    public LinearLayout bottomLayout;
    public GridView folderGrid12;
    public GridView folderGrid11;
    // =============================================================

    private FrameLayout dateOverlay;

    private Switch lockScreenSwitch;
    private Intent screenServiceIntent;

    // =============================================================


    // Opens the system "App info" screen for the given package
    private static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // Gingerbread (API 9) and up take the package as a URI, for example
        // "package:com.example.app".
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else {
            // Older releases open InstalledAppDetails directly, and the extra key differs: "pkg"
            // on API 8, the long key below otherwise.
            final String appPkgName = (apiLevel == 8 ? "pkg"
                    : "com.android.settings.ApplicationPkgName");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra(appPkgName, packageName);
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
        context.startActivity(intent);
    }

    private void onViewClicked(View view) {
        openPairSim();
    }

    private void updateScreenOnService(Boolean isChecked) {
        if (!isChecked) {// turn wake service on
            bindViews();
            lockScreenSwitch.setChecked(true);
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE);
            // Throws NullPointerException if the keyguard service is unavailable.
            Objects.requireNonNull(keyguardManager).newKeyguardLock("keyguard").disableKeyguard();
            screenServiceIntent = new Intent(getBaseContext(), AEScreenOnOffService.class);
            startService(screenServiceIntent);
        } else {// turn wake service off
            lockScreenSwitch.setChecked(false);
            // screenServiceIntent stays null until the service is started here, so stopping is
            // skipped if it never was.
            if (null != screenServiceIntent) stopService(screenServiceIntent);
            dateOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * These statics are shared by all instances and are set before openUniverseDrawer runs.
     */
    private void setDeviceData(ArrayList<AppInfo> activeApps, String folder, int device) {
        activeHomeScreenLocation = device;
        MainActivity.activeDrawerApps = activeApps;
        MainActivity.folderName = folder;
        openUniverseDrawer();
    }

    private void setScreenOnService(Boolean isChecked) {
        if (isChecked) {// turn wake service on
            bindViews();
            lockScreenSwitch.setChecked(true);
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE);
            Objects.requireNonNull(keyguardManager).newKeyguardLock("keyguard").disableKeyguard();
            screenServiceIntent = new Intent(getBaseContext(), AEScreenOnOffService.class);
            startService(screenServiceIntent);
        } else {// turn wake service off
            lockScreenSwitch.setChecked(isChecked);
            if (null != screenServiceIntent) stopService(screenServiceIntent);
            dateOverlay.setVisibility(View.GONE);
        }
    }

    private void refreshLayout(int actionMode) {
        // The navigation bar height is reserved only on wide screens when actionMode is not 1;
        // every other case resets the margin to 0.
        if (isWideScreen(getBaseContext()) && actionMode != 1) {
            bottomMargin = measureNavigationBarHeight();
        } else {
            bottomMargin = 0;
        }
        // In "simple" mode only the pager's bottom margin changes, and only when it is positive.
        if (layoutMode.equals("simple")) {
            if (bottomMargin > 0 && null != mainPager) {
                // This cast requires the pager's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mainPager.getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, lp1.rightMargin, bottomMargin);
                mainPager.setLayoutParams(lp1);
            }
        } else {
            applyBottomLayout();
            applyCellLayout();
            applySoftKeyMargin();
        }
    }
}
