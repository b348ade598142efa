package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.caldavio.moolahsystem.server.AppServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.AppInfo2;
import unnamed.AppStore;
import unnamed.PrefsHelper;

/** H1-H7: the launcher's home screen, as a registered user on a phone with the usual apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void registeredUserOnAPhone() throws Exception {
    AppServer.start();
    AppServer.Account account = AppServer.addAccount("ada@example.com", "ada", "5550100", "secret1");
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);
    Phone.installUsualApps();
    MainActivity.appStore = null;
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  private MainActivity start() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Await.until(() -> true);
    return controller.get();
  }

  private static List<String> labels(List<unnamed.AppInfo> apps) {
    List<String> labels = new ArrayList<>();
    for (unnamed.AppInfo app : apps) {
      labels.add(app.subtitle.toString());
    }
    return labels;
  }

  private List<AppInfo2> savedRows(String theme) {
    AppStore store = new AppStore(context);
    store.openDatabase();
    List<AppInfo2> rows = theme.equals("default") ? store.getDefaultThemeApps() : store.getIosThemeApps();
    store.closeDatabase();
    return rows;
  }

  @Test
  public void installedAppsAreListedAndSeededIntoShortcutsDb() {
    MainActivity activity = start();

    assertTrue(labels(MainActivity.allApps).containsAll(List.of("Phone", "Messages", "Chrome", "Camera")));
    List<String> rowPackages = new ArrayList<>();
    for (AppInfo2 row : savedRows("default")) {
      rowPackages.add(row.getPackageName());
    }
    assertTrue(rowPackages.contains("com.android.dialer"));
    GridView drawer = activity.findViewById(R.id.iconGrid);
    List<String> drawerLabels = new ArrayList<>();
    for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
      drawerLabels.add(drawer.getAdapter().getItem(i).toString());
    }
    List<String> sorted = new ArrayList<>(drawerLabels);
    sorted.sort(String::compareToIgnoreCase);
    assertEquals(sorted, drawerLabels);
  }
}
