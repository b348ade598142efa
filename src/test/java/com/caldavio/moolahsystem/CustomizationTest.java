/*
 * Drives the customization screen, the simple theme's home with its app chooser and all-apps list,
 * and the folder screens of two home styles through Robolectric. Each test checks both the views
 * and the rows stored in the app's SQLite databases. Before each test, AppServer is started with
 * one account, that account's userId is stored as uid with register_status 1, and the static app
 * stores are cleared; afterwards the server is stopped. Results pass between activities by hand: a
 * test reads the started intent from the shadow, builds the next activity from it, then feeds its
 * result back with receiveResult.
 */
package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.HomeScreenFragment;
import unnamed.PrefsHelper;

/** Customization, the simple theme's home, and the home screen's folder drawers. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
  /**
   * The running test's application; every database and preference these tests read or write goes
   * through it.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void registeredUser() throws Exception {
    AppServer.start();
    // addAccount returns the account whose userId is then stored as uid, before any activity
    // starts, so screens that read these preferences at start see a registered user.
    AppServer.Account account = AppServer.addAccount("ada@example.com", "ada", "5550100", "secret1");
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);
    // the stores are static: a previous test's context must not carry over
    MainActivity.appStore = null;
    HomeScreenFragment.sSimpleAppsDatabase = null;
    simple_app_chooser_activity.appStore = null;
  }

  @After
  public void stopServer() {
    // This runs after every test, passing or failing, so the next test's setup can start the
    // server again.
    AppServer.stop();
  }

  @Test
  public void menuSelectsTheSimpleThemeAndTheLauncherRestartsOnTheSimpleHome() {
    Phone.installUsualApps();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The customization bar starts an activity for a result; the shadow records the intent and
    // request code, and the test builds CustomizationModuleActivity from that intent itself.
    main.findViewById(R.id.customizationBar).performClick();
    IntentForResult customize = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(4, customize.requestCode);
    CustomizationModuleActivity custom = Robolectric.buildActivity(CustomizationModuleActivity.class, customize.intent).setup().get();

    ((ViewPager) custom.findViewById(R.id.themes_viewpager)).setCurrentItem(2);
    // Setting the page only posts the change; one idle lets the pager create that page's fragment,
    // so theme() can find the Simple page.
    Await.until(() -> true);
    theme(custom, "Simple").getView().findViewById(R.id.btn_select_theme).performClick();
    // Selecting a theme asks for confirmation; only after the confirmation is the activity
    // finishing and the stored active row changed.
    yes();

    assertTrue(custom.isFinishing());
    // Simple01 is the only row left with ActiveStatus 1, so exactly one theme is active after the
    // switch.
    assertEquals(List.of("Simple01"), rows("MulaahThemesDB", "select ThemeName from ThemesInfo where ActiveStatus=?", "1"));
    Intent result = shadowOf(custom).getResultIntent();
    assertEquals("simple_theme", result.getStringExtra("theme_type"));
    // The result's theme_type simple_theme makes the launcher finish, and the next intent it
    // started is used to build the restarted MainActivity.
    shadowOf(main).receiveResult(customize.intent, Activity.RESULT_OK, result);
    assertTrue(main.isFinishing());

    MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    HomeScreenFragment home = simpleHome(restarted);
    assertTrue(home.getView().isShown());
    // The four slot labels are joined with spaces so that one assert checks all of them in slot
    // order.
    assertEquals("Phone Messages Contacts Chrome", home.slot1NameView.getText() + " " + home.slot2NameView.getText()
        + " " + home.slot3NameView.getText() + " " + home.slot4NameView.getText());
  }

  @Test
  public void aNewWallpaperForTheActiveThemeIsStoredAndAppliedOnBack() {
    Phone.installUsualApps();
    // The table is created before MainActivity starts, so the launcher finds these rows already
    // there: Universe01 is active with its own background, and Orange01 and Simple01 are inactive
    // with Default. Mode 0 is MODE_PRIVATE.
    SQLiteDatabase themes = context.openOrCreateDatabase("MulaahThemesDB", 0, null);
    themes.execSQL("CREATE TABLE ThemesInfo(ThemeName VARCHAR,ActiveStatus INTEGER, ActiveBackground VARCHAR)");
    themes.execSQL("INSERT INTO ThemesInfo VALUES(?,?,?),(?,?,?),(?,?,?)",
        new Object[] {"Universe01", 1, "Universe01", "Orange01", 0, "Default", "Simple01", 0, "Default"});
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.customizationBar).performClick();
    IntentForResult customize = shadowOf(main).getNextStartedActivityForResult();
    CustomizationModuleActivity custom = Robolectric.buildActivity(CustomizationModuleActivity.class, customize.intent).setup().get();

    // Opens the wallpaper picker from the active Universe page. Picking the orange wallpaper and
    // confirming stores Orange01 as that theme's ActiveBackground and brings the pager back into
    // view.
    theme(custom, "Universe").getView().findViewById(R.id.btn_set_wallpaper).performClick();
    custom.findViewById(R.id.theme_orange_wallpaper).performClick();
    yes();
    assertTrue(custom.findViewById(R.id.themes_viewpager).isShown());
    assertEquals(List.of("Orange01"), rows("MulaahThemesDB", "select ActiveBackground from ThemesInfo where ThemeName=?", "Universe01"));

    // pages built again, the middle one first, read their own rows as they are stored now
    ViewPager pager = custom.findViewById(R.id.themes_viewpager);
    pager.setCurrentItem(5, false);
    Await.until(() -> true);
    pager.setCurrentItem(1, false);
    Await.until(() -> true);
    // theme_bg_img is the drawable the page was built with; orange_01_bg_min shows that the
    // recreated Universe page read Orange01 from its row.
    assertEquals(R.drawable.orange_01_bg_min, theme(custom, "Universe").getArguments().getInt("theme_bg_img"));
    assertEquals(View.VISIBLE, theme(custom, "Universe").getView().findViewById(R.id.active_theme_header).getVisibility());
    // Only the active theme's page shows its header, so the still-inactive Oranges page keeps it
    // GONE.
    assertEquals(View.GONE, theme(custom, "Oranges").getView().findViewById(R.id.active_theme_header).getVisibility());
    // another theme's wallpaper changed after it: the active theme's change is still applied
    theme(custom, "Oranges").getView().findViewById(R.id.btn_set_wallpaper).performClick();
    custom.findViewById(R.id.theme_orange_wallpaper).performClick();
    yes();

    // Back ends customization with wallpaper_change 1 in the result, because the active theme's
    // wallpaper changed, even though the last change made was to another theme.
    custom.onBackPressed();
    assertTrue(custom.isFinishing());
    Intent result = shadowOf(custom).getResultIntent();
    assertEquals(1, result.getIntExtra("wallpaper_change", 0));
    shadowOf(main).receiveResult(customize.intent, shadowOf(custom).getResultCode(), result);
    // Once MainActivity handles that result, its statics point at the new background: Orange01
    // gives bg_orange_moo.
    assertEquals("Orange01", MainActivity.universeName);
    assertEquals(R.drawable.bg_orange_moo, MainActivity.wallpaperResId);
  }

  @Test
  public void aSlotTakesTheAppChosenInTheChooser() {
    Phone.installUsualApps();
    // Passing null starts a fresh launcher on the simple theme.
    HomeScreenFragment home = simpleHome(null);
    MainActivity main = (MainActivity) home.getActivity();

    // A long press on slot 3 opens a menu whose first item starts the app chooser for a result.
    home.getView().findViewById(R.id.simpleSlot3).performLongClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Change App Layout
    IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
    simple_app_chooser_activity chooser = Robolectric.buildActivity(simple_app_chooser_activity.class, choose.intent).setup().get();
    LinearLayout apps = chooser.findViewById(R.id.addAppsLayout);
    // The chooser lists eight rows; index 5 is Calendar, which the package check further down
    // bears out.
    assertEquals(8, apps.getChildCount());
    apps.getChildAt(5).findViewById(R.id.addAppnewapp_shortcut_box).performClick(); // Calendar
    // Choosing an app asks for confirmation; item 0 accepts, and the chooser finishes with the
    // chosen package in its result.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    assertTrue(chooser.isFinishing());
    Intent result = shadowOf(chooser).getResultIntent();
    assertEquals("com.google.android.calendar", result.getStringExtra("package"));
    shadowOf(main).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), result);

    home.getView().findViewById(R.id.simpleThemeSlot3).performClick();
    assertEquals("Calendar", home.slot3NameView.getText().toString());
    // Both the slot's label and its shortcuts.db row now read Calendar.
    assertEquals(List.of("Calendar"), rows("shortcuts.db", "select appname from apps where themename=? and scposition=?", "simple_theme", "3"));
    // Contacts, slot 3's app before the change, keeps its row but with scposition 0, so it no
    // longer fills a slot.
    assertEquals("0", rows("shortcuts.db", "select scposition from apps where themename=? and appname=?", "simple_theme", "Contacts").get(0));
    home.getView().findViewById(R.id.simpleSlot3).performClick();
    // A plain click on the slot now launches the chosen package.
    assertEquals("com.google.android.calendar", shadowOf(main).getNextStartedActivity().getPackage());
  }

  @Test
  public void anEmptySlotToasts_anUninstalledAppIsNotOffered() {
    // Only the dialer is installed, so slot 3's usual app is missing and a click on it shows a
    // toast instead of launching.
    Phone.installApp("Phone", "com.android.dialer");
    HomeScreenFragment home = simpleHome(null);
    MainActivity main = (MainActivity) home.getActivity();
    home.getView().findViewById(R.id.simpleSlot3).performClick();
    assertEquals("This app is no longer on your device.", ShadowToast.getTextOfLatestToast());

    home.getView().findViewById(R.id.simpleSlot3).performLongClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
    simple_app_chooser_activity chooser = Robolectric.buildActivity(simple_app_chooser_activity.class, choose.intent).setup().get();
    LinearLayout apps = chooser.findViewById(R.id.addAppsLayout);
    // Index 6 is an app that is not installed; the chooser answers with an install prompt and
    // stays open without returning a result.
    apps.getChildAt(6).findViewById(R.id.addAppnewapp_shortcut_box).performClick(); // Facebook, not installed
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("install this app"));
    assertFalse(chooser.isFinishing());
  }

  @Test
  public void theHomesMenuIconOpensTheSideMenu() {
    HomeScreenFragment home = simpleHome(null);
    MainActivity main = (MainActivity) home.getActivity();
    // The side menu is a frame inside MainActivity, so its visibility is checked on that same
    // activity.
    home.getView().findViewById(R.id.menuImageView).performClick();
    assertTrue(main.findViewById(R.id.sideMenuFrame).isShown());
    assertFalse(main.findViewById(R.id.updateBar).isShown()); // no update published
  }

  @Test
  public void allAppsFiltersByTheSearchBoxAndLaunches() {
    Phone.installUsualApps();
    HomeScreenFragment home = simpleHome(null);
    home.getView().findViewById(R.id.allApps).performClick();
    simple_all_apps_activity all = Robolectric.buildActivity(simple_all_apps_activity.class,
        shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
    GridView grid = all.findViewById(R.id.appGridView);

    ((EditText) all.findViewById(R.id.simpleAppChooserSearch)).setText("ca");
    // The search text filters only after posted work runs, hence the idle before counting. The two
    // entries left put Calendar first, and item 1 launches the camera app.
    Await.until(() -> true);
    assertEquals(2, grid.getAdapter().getCount());
    assertEquals("Calendar", grid.getAdapter().getItem(0).toString());
    shadowOf(grid).performItemClick(1);
    assertEquals("com.android.camera2", shadowOf(all).getNextStartedActivity().getPackage());
  }

  @Test
  public void universeFolderLaunchesAndLongPressRemovesTheApp() {
    Phone.installUsualApps();
    Phone.installApp("Facebook", "com.facebook.katana");
    Phone.installApp("Twitter", "com.twitter.android");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // In the default style, a click on the folder in cell 31 opens UniverseDrawerActivity with
    // request 11; the ios style folder below opens DrawerViewActivity with request 10.
    main.findViewById(R.id.cell31View).performClick();
    IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(11, open.requestCode);
    UniverseDrawerActivity drawer = Robolectric.buildActivity(UniverseDrawerActivity.class, open.intent).setup().get();
    GridView grid = drawer.findViewById(R.id.grid_drawer1);
    // The two apps installed beyond the usual set fill this folder.
    assertEquals(2, grid.getChildCount());
    grid.getChildAt(0).performClick();
    assertEquals("com.facebook.katana", shadowOf(drawer).getNextStartedActivity().getPackage());

    // Removing the first app leaves a single row in cell 31, so the drawer finishes with
    // drawer_size_change set. After the result is handed back, the cell launches that remaining
    // app directly instead of opening a folder.
    grid.getChildAt(0).performLongClick();
    yes();
    assertEquals(List.of("Twitter"), rows("shortcuts.db", "select appname from apps where themename=? and scposition=?", "default", "31"));
    assertTrue(drawer.isFinishing()); // one app left: the folder is no more
    assertTrue(shadowOf(drawer).getResultIntent().getBooleanExtra("drawer_size_change", false));

    shadowOf(main).receiveResult(open.intent, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
    main.findViewById(R.id.cell31View).performClick();
    assertEquals("com.twitter.android", shadowOf(main).getNextStartedActivity().getPackage());
  }

  @Test
  public void iosFolderRemovesTheAppAndTheCellKeepsTheRest() {
    MainActivity main = iosHomeWithAFolder();
    main.findViewById(R.id.cell31View).performClick();
    IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(10, open.requestCode);
    DrawerViewActivity drawer = Robolectric.buildActivity(DrawerViewActivity.class, open.intent).setup().get();
    GridView grid = drawer.findViewById(R.id.app_grid);
    // The three apps installed beyond the usual set sit in this folder.
    assertEquals(3, grid.getChildCount());

    // The title is read before the removal, because activeDrawerApps is the static list the folder
    // was opened with.
    String removed = MainActivity.activeDrawerApps.get(0).title.toString();
    grid.getChildAt(0).performLongClick();
    yes();
    assertEquals(2, grid.getChildCount());
    assertFalse(rows("shortcuts.db", "select packagename from apps where themename=? and scposition=?", "ios_theme", "31").contains(removed));

    // Closing the drawer returns its result; reopening cell 31 afterwards fills activeDrawerApps
    // with the two remaining apps.
    drawer.findViewById(R.id.close_drawer_view).performClick();
    shadowOf(main).receiveResult(open.intent, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
    main.findViewById(R.id.cell31View).performClick();
    assertEquals(2, MainActivity.activeDrawerApps.size());
  }

  @Test
  public void aFolderWithAnUninstalledAppRemovesAnotherAndBackHandsTheChangeHome() {
    // This extra app is installed before the launcher starts, so it joins the folder.
    Phone.installApp("Reddit", "com.reddit.frontpage");
    MainActivity main = iosHomeWithAFolder();
    // Removing the activity from the shadow package manager uninstalls that app as far as the
    // launcher can see; the page change that follows makes the launcher notice.
    shadowOf(context.getPackageManager()).removeActivity(new ComponentName("com.instagram.android", "com.instagram.android.Main"));
    ((ViewPager) main.findViewById(R.id.mainPager)).setCurrentItem(2);   // the drawer page rescans the apps
    main.findViewById(R.id.cell31View).performClick();
    IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
    DrawerViewActivity drawer = Robolectric.buildActivity(DrawerViewActivity.class, open.intent).setup().get();
    GridView grid = drawer.findViewById(R.id.app_grid);
    // The grid still lists four, the uninstalled app included; confirming the removal of one app
    // drops that app and the uninstalled one, leaving two.
    assertEquals(4, grid.getChildCount());

    grid.getChildAt(0).performLongClick();
    yes();
    assertEquals(2, grid.getChildCount());
    // Back, not the close button, returns the change here; the reopened folder then holds the two
    // apps.
    drawer.onBackPressed();
    shadowOf(main).receiveResult(open.intent, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
    main.findViewById(R.id.cell31View).performClick();
    assertEquals(2, MainActivity.activeDrawerApps.size());
  }

  /** The iOS theme on a phone with the usual apps and three more, which the launcher puts in cell 31's folder. */
  private MainActivity iosHomeWithAFolder() {
    // Both preferences are stored before the activity is built, so the launcher comes up on the
    // ios style theme with the Orange01 wallpaper.
    PrefsHelper.putString(context, "theme_type", "ios_style_theme");
    PrefsHelper.putString(context, "wallpaper_type", "Orange01");
    Phone.installUsualApps();
    Phone.installApp("Facebook", "com.facebook.katana");
    Phone.installApp("Twitter", "com.twitter.android");
    Phone.installApp("Instagram", "com.instagram.android");
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Confirms the dialog that shows; its button's listener runs from the main looper. */
  private static void yes() {
    // getLatestAlertDialog is the last dialog shown; if none has been shown, this throws and the
    // test errors.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Await.until(() -> true);
  }

  private static Fragment theme(CustomizationModuleActivity custom, String title) {
    for (Fragment page : custom.getSupportFragmentManager().getFragments()) {
      // Pages are matched by their theme_title argument. Only pages the pager has created are in
      // the fragment manager, so callers move the pager first when a page may not exist yet.
      if (title.equals(page.getArguments().getString("theme_title"))) {
        return page;
      }
    }
    throw new AssertionError("no page " + title);
  }

  /** The simple theme's home in the launcher's pager; a null activity starts one on that theme. */
  private HomeScreenFragment simpleHome(MainActivity main) {
    if (main == null) {
      PrefsHelper.putString(context, "theme_type", "simple_theme");
      main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    // The idle lets the pager attach its fragments; the first fragment is taken as the home.
    Await.until(() -> true);
    return (HomeScreenFragment) main.getSupportFragmentManager().getFragments().get(0);
  }

  private List<String> rows(String database, String sql, String... args) {
    List<String> values = new ArrayList<>();
    // Returns the first column of each row as text, in query order; no matching rows gives an
    // empty list, which compares equal to an empty List.of.
    try (Cursor cursor = context.openOrCreateDatabase(database, 0, null).rawQuery(sql, args)) {
      while (cursor.moveToNext()) {
        values.add(cursor.getString(0));
      }
    }
    return values;
  }
}
