/*
 * Checks MainActivity's home screen against shortcuts.db through AppStore's read and write
 * helpers. It covers seeding of installed apps, cells holding one app or a folder, adding from the
 * drawer, unpinning, drawer search in two styles, the dock, and the three-page pager. Each test
 * starts AppServer with one registered account and the usual apps installed, and clears
 * MainActivity.appStore. A test may store rows with saveRow before start() builds the activity and
 * idles the looper once. Helpers then read stored rows back per theme, or search the view tree for
 * a text or for the grid that shows.
 */
package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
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

/** The launcher's home screen, as a registered user on a phone with the usual apps. */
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
    // appStore is static; clearing it stops a store built in an earlier test from being reused
    // here.
    MainActivity.appStore = null;
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  private MainActivity start() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // One idle after setup runs the work posted during start, so the cells and the drawer are
    // filled before the test looks.
    Await.until(() -> true);
    return controller.get();
  }

  private static List<String> labels(List<unnamed.AppInfo> apps) {
    List<String> labels = new ArrayList<>();
    for (unnamed.AppInfo app : apps) {
      // subtitle holds the shown label, which the asserts compare with app names.
      labels.add(app.subtitle.toString());
    }
    return labels;
  }

  private List<AppInfo2> savedRows(String theme) {
    AppStore store = new AppStore(context);
    store.openDatabase();
    // Any theme name other than default reads the ios theme rows; the store is opened just for
    // this read and closed after it.
    List<AppInfo2> rows = theme.equals("default") ? store.getDefaultThemeApps() : store.getIosThemeApps();
    store.closeDatabase();
    return rows;
  }

  @Test
  public void installedAppsAreListedAndSeededIntoShortcutsDb() {
    MainActivity activity = start();

    // containsAll is used because the phone may list more apps than these four.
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
    // The drawer must already be in case-insensitive alphabetical order; a sorted copy is compared
    // with the labels as shown.
    List<String> sorted = new ArrayList<>(drawerLabels);
    sorted.sort(String::compareToIgnoreCase);
    assertEquals(sorted, drawerLabels);
  }

  private void saveRow(String label, String pkg, int cell, int ordinal, String folderName) {
    AppStore store = new AppStore(context);
    // cell is stored as the scPosition and ordinal as the scDrawer, as the later reads through
    // getScPosition and getScDrawer show; the theme is always default.
    store.saveApp(new AppInfo2(0L, label, pkg, 0, 1, cell, ordinal, folderName, "default"));
  }

  private static boolean showsText(View view, String text) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches text that contains the search string regardless of case and
    // descends only into visible children, so a hidden cell does not count.
    view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty();
  }

  private static GridView gridIn(View view) {
    // Returns the first GridView, in depth-first child order, that is VISIBLE and whose direct
    // parent is VISIBLE, or null if there is none.
    if (view instanceof GridView && view.getVisibility() == View.VISIBLE && ((View) view.getParent()).getVisibility() == View.VISIBLE) {
      return (GridView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        GridView grid = gridIn(group.getChildAt(i));
        if (grid != null) {
          return grid;
        }
      }
    }
    return null;
  }

  @Test
  public void homeCellsShowASingleAppOrAFolderPreviewFromShortcutsDb() {
    // Cell 11 gets one app with no folder name. Cell 12 gets two apps with ordinals 1 and 2, the
    // second carrying a folder name that the cell is expected to show.
    saveRow("Chrome", "com.android.chrome", 11, 1, "");
    saveRow("Gmail", "com.google.android.gm", 12, 1, "");
    saveRow("Maps", "com.google.android.apps.maps", 12, 2, "Google");

    MainActivity activity = start();

    assertTrue(showsText(activity.findViewById(R.id.homeLayout), "Chrome"));
    View cell12 = activity.findViewById(R.id.row2);
    assertTrue(showsText(cell12, "Google"));
    // The folder preview grid holds both of cell 12's apps.
    assertEquals(2, gridIn(cell12).getAdapter().getCount());
  }

  private void addFromDrawer(MainActivity activity, String label, int cellId) {
    ViewPager pager = activity.findViewById(R.id.mainPager);
    // Page 2 is the drawer. The long-press menu's first item adds the app and sends the pager back
    // to page 1, where a tap on the cell places it.
    pager.setCurrentItem(2);
    GridView drawer = activity.findViewById(R.id.iconGrid);
    int position = -1;
    for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
      // When several entries match, the last one wins; position stays -1 if no entry carries the
      // label.
      if (drawer.getAdapter().getItem(i).toString().equals(label)) {
        position = i;
      }
    }
    // The listener is called directly with a null view, so it must work from the position alone.
    drawer.getOnItemLongClickListener().onItemLongClick(drawer, null, position, position);
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Add " + label + " to Home Screen", shadowOf(menu).getItems()[0].toString());
    shadowOf(menu).clickOnItem(0);
    assertEquals(1, pager.getCurrentItem());
    activity.findViewById(cellId).performClick();
    Await.until(() -> true);
  }

  @Test
  public void anAppAddedFromTheDrawerLandsInTheCellAndASecondMakesAFolder() {
    MainActivity activity = start();

    addFromDrawer(activity, "Photos", R.id.cell22View);
    assertTrue(showsText(activity.findViewById(R.id.row6), "Photos"));

    // shortcuts.db keeps its rows across this restart within the test, so a second app added to
    // the same cell turns the cell into a folder.
    activity = start(); // a restart: the first app is read from shortcuts.db
    addFromDrawer(activity, "Maps", R.id.cell22View);
    List<String> saved = new ArrayList<>();
    for (AppInfo2 row : savedRows("default")) {
      if (row.getScPosition() == 22) {
        saved.add(row.getPackageName() + ":" + row.getScDrawer());
      }
    }
    // Rows come back in savedRows order: Photos with drawer ordinal 1, then Maps with 2.
    assertEquals(List.of("com.google.android.apps.photos:1", "com.google.android.apps.maps:2"), saved);
    assertEquals(2, gridIn(activity.findViewById(R.id.row6)).getAdapter().getCount());
  }

  @Test
  public void aCellLaunchesItsAppOpensItsFolderAndUnpinsFromItsMenu() {
    saveRow("Chrome", "com.android.chrome", 11, 1, "");
    saveRow("Gmail", "com.google.android.gm", 12, 1, "");
    saveRow("Maps", "com.google.android.apps.maps", 12, 2, "Google");
    MainActivity activity = start();

    activity.findViewById(R.id.cell11View).performClick();
    // A single-app cell launches that app's own component.
    assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

    activity.findViewById(R.id.cell12View).performClick();
    // A folder cell starts UniverseDrawerActivity and puts its two apps in the static
    // activeDrawerApps.
    assertEquals(UniverseDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals(2, MainActivity.activeDrawerApps.size());

    activity.findViewById(R.id.cell11View).performLongClick();
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Remove App", shadowOf(menu).getItems()[0].toString());
    // Remove App is the first menu item; after the idle, neither cell 11's stored row for that app
    // nor its text on the home screen remains.
    shadowOf(menu).clickOnItem(0);
    Await.until(() -> true);
    for (AppInfo2 row : savedRows("default")) {
      assertFalse(row.getPackageName().equals("com.android.chrome") && row.getScPosition() == 11);
    }
    assertFalse(showsText(activity.findViewById(R.id.homeLayout), "Chrome"));
  }

  @Test
  public void theDrawerFiltersBySearchAndLaunchesOnTapInBothStyles() {
    // Each pass stores theme_type and then builds a new MainActivity; the style is passed as the
    // assert message so that a failure names it.
    for (String style : new String[] {"universe_style_theme", "ios_style_theme"}) {
      PrefsHelper.putString(context, "theme_type", style);
      MainActivity activity = start();
      ((ViewPager) activity.findViewById(R.id.mainPager)).setCurrentItem(2);
      GridView drawer = activity.findViewById(R.id.iconGrid);

      ((TextView) activity.findViewById(R.id.searchBox)).setText("Ma");
      // Polls until the filter leaves exactly one entry; Await fails the test after 30 seconds
      // otherwise.
      Await.until(() -> drawer.getAdapter().getCount() == 1);
      assertEquals("Maps", drawer.getAdapter().getItem(0).toString());

      // Position 0 is taken in the filtered list, so this launches the matching app and not the
      // first app overall.
      drawer.performItemClick(null, 0, 0);
      Intent launched = shadowOf(activity).getNextStartedActivity();
      assertEquals(style, "com.google.android.apps.maps", launched.getComponent().getPackageName());

      drawer.getOnItemLongClickListener().onItemLongClick(drawer, null, 0, 0);
      CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
      // Only the menu's second-to-last item is checked, and it must be App Info in both styles.
      assertEquals(style, "App Info", items[items.length - 2].toString());
    }
  }

  @Test
  public void theDockShowsItsAppsAndSlotOneDials() {
    start();
    // The dock is checked on the second start, so it is built from what the first start stored.
    MainActivity activity = start(); // a restart

    assertTrue(showsText(activity.findViewById(R.id.cardSlotOne), "Phone"));
    assertTrue(showsText(activity.findViewById(R.id.cardSlotTwo), "Messages"));
    activity.findViewById(R.id.cardSlotOne).performClick();
    // Slot one opens the dialer with ACTION_DIAL instead of launching an app component.
    assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    activity.findViewById(R.id.cardSlotTwo).performClick();
    assertEquals("com.google.android.apps.messaging", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

    PrefsHelper.putString(context, "theme_type", "ios_style_theme");
    activity = start();
    activity.findViewById(R.id.browserFooter).performClick(); // the iOS dock's music app is not on this phone
    // With the dock's app not installed, the tap starts nothing at all.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void thePagerHasThreePagesBackReturnsHomeAndTheDrawerFollowsNewApps() {
    MainActivity activity = start();
    ViewPager pager = activity.findViewById(R.id.mainPager);
    assertEquals(3, pager.getAdapter().getCount());
    // Page 1 is home, with the drawer on page 2.
    assertEquals(1, pager.getCurrentItem());

    pager.setCurrentItem(2);
    // Back on the drawer page returns to home and keeps the launcher open.
    activity.onBackPressed();
    assertEquals(1, pager.getCurrentItem());
    assertFalse(activity.isFinishing());

    Phone.installApp("Notes", "com.example.notes");
    // Moving to the drawer again picks up the app installed after start.
    pager.setCurrentItem(2);
    GridView drawer = activity.findViewById(R.id.iconGrid);
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
      labels.add(drawer.getAdapter().getItem(i).toString());
    }
    assertTrue(labels.contains("Notes"));

    // the dock's Messages is uninstalled: after the drawer's rescan its slot falls back as a restart does
    shadowOf(context.getPackageManager()).removeActivity(new ComponentName("com.google.android.apps.messaging", "com.google.android.apps.messaging.Main"));
    // Going from home back to the drawer triggers the rescan; slot two then launches camera2,
    // which is also what a fresh start shows there.
    pager.setCurrentItem(1);
    pager.setCurrentItem(2);
    activity.findViewById(R.id.cardSlotTwo).performClick();
    assertEquals("com.android.camera2", shadowOf(activity).getNextStartedActivity().getPackage());
    assertTrue(showsText(start().findViewById(R.id.cardSlotTwo), "Camera"));
  }
}
