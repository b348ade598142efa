package com.caldavio.moolahsystem;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test support: the phone the launcher runs on, with the apps a user has installed. */
public final class Phone {
  private Phone() {}

  /** Installs an app with one launcher activity under the given label. */
  public static void installApp(String label, String packageName) {
    ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName main = new ComponentName(packageName, packageName + ".Main");
    ActivityInfo activity = packageManager.addActivityIfNotPresent(main);
    activity.nonLocalizedLabel = label;
    activity.applicationInfo.nonLocalizedLabel = label;
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    packageManager.addIntentFilterForActivity(main, launcher);
  }

  /** The apps of a usual phone. */
  public static void installUsualApps() {
    installApp("Phone", "com.android.dialer");
    installApp("Messages", "com.google.android.apps.messaging");
    installApp("Contacts", "com.android.contacts");
    installApp("Chrome", "com.android.chrome");
    installApp("Camera", "com.android.camera2");
    installApp("Gmail", "com.google.android.gm");
    installApp("Maps", "com.google.android.apps.maps");
    installApp("Photos", "com.google.android.apps.photos");
    installApp("Calendar", "com.google.android.calendar");
  }
}
