/*
 * Robolectric tests of the app's update check, comparing an installed version of 1.0 with the
 * version AppServer publishes and the store pages UpdateServer serves. Before each test, setUp
 * starts both servers and stores prefs for an account it creates; each test then publishes
 * versions and launches MainActivity through MenuTest.start(). The check runs in the background,
 * so tests poll the "isUpdate" pref or a dialog's text before asserting on views, dialogs and the
 * next started intent. Intents are compared as "action data" strings, and started activities are
 * cleared before each expected launch.
 */
package com.caldavio.moolahsystem;

import static com.caldavio.moolahsystem.MenuTest.menuItem;
import static com.caldavio.moolahsystem.MenuTest.message;
import static com.caldavio.moolahsystem.MenuTest.nextStarted;
import static com.caldavio.moolahsystem.MenuTest.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.caldavio.moolahsystem.server.AppServer;
import com.caldavio.moolahsystem.server.UpdateServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.PrefsHelper;

/** The update checks against the app's server and the store and file-host stand-in. Installed: 1.0. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
  /**
   * Prefs, string resources and the package name used in store URLs all come from this application
   * context.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void registeredUser() throws Exception {
    // Both servers start before MainActivity because the check runs at launch without any click.
    // failedChecksLeaveNoNotice stops AppServer again inside its test.
    AppServer.start();
    UpdateServer.start();
    AppServer.Account account = AppServer.addAccount("ada@example.com", "ada", "5550100", "secret1");
    // These prefs set the registered-user state the method is named for, with uid tied to the
    // account just added on AppServer.
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);
    PrefsHelper.putInt(context, "invite_contacts_sent", 1);
  }

  @After
  public void stopServers() {
    // Both servers are stopped after every test, so each test begins by starting them afresh.
    AppServer.stop();
    UpdateServer.stop();
  }

  /**
   * Polls until the latest dialog's message contains text, so a fragment is enough. If another
   * dialog is latest, it keeps waiting.
   */
  private static Dialog dialogSaying(String text) {
    Await.until(() -> ShadowDialog.getLatestDialog() != null && message(ShadowDialog.getLatestDialog()).contains(text));
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void newVersionOnTheServerShowsTheNoticeThatLeadsToTheStore() {
    // Only AppServer reports a newer version; the store still says 1.0. The notice therefore
    // depends on the server check alone.
    AppServer.publishVersion("2.0");
    UpdateServer.publishApp(context.getPackageName(), "1.0");
    MainActivity activity = MenuTest.start();
    // The default is false, so a pref that has not been written yet keeps the wait going.
    Await.until(() -> PrefsHelper.getBoolean(context, "isUpdate", false));
    View notice = activity.findViewById(R.id.updateNoticeLayout);
    assertEquals(View.VISIBLE, notice.getVisibility());
    // Launch intents from startup are dropped, so nextStarted sees only the intents from the
    // clicks below.
    shadowOf(activity).clearNextStartedActivities();

    notice.performClick();
    // Two dialogs follow each other. The positive button (button1) on the second opens the store's
    // market URI, and the negative button (button2) opens the activation web page.
    press(dialogSaying("check if there is new version"), android.R.id.button1);
    press(dialogSaying("gmail account"), android.R.id.button1);
    assertEquals("android.intent.action.VIEW market://details?id=com.caldavio.moolahsystem", nextStarted(activity));
    notice.performClick();
    press(dialogSaying("check if there is new version"), android.R.id.button1);
    press(dialogSaying("gmail account"), android.R.id.button2);
    assertEquals("android.intent.action.VIEW https://activation.example/activate/", nextStarted(activity));

    // The server version now equals the installed 1.0, so the next check clears isUpdate and hides
    // the notice.
    AppServer.publishVersion("1.0");
    activity.findViewById(R.id.menuImage).performClick();   // opening the menu checks again
    // The default here is true, so the wait ends only once false has really been written.
    Await.until(() -> !PrefsHelper.getBoolean(context, "isUpdate", true));
    assertEquals(View.GONE, notice.getVisibility());
  }

  @Test
  public void newerVersionInTheStoreOffersTheUpdate() {
    // Here only the store's page is newer (2.0 against 1.0), and AppServer has no version
    // published.
    UpdateServer.publishApp(context.getPackageName(), "2.0");
    MainActivity activity = MenuTest.start();

    Dialog offer = dialogSaying(context.getString(R.string.dialog_update_message));
    // The version read from the store page is kept under "playstoreversion".
    assertEquals("2.0", PrefsHelper.getString(context, "playstoreversion"));
    shadowOf(activity).clearNextStartedActivities();
    press(offer, android.R.id.button1);
    assertEquals("android.intent.action.VIEW market://details?id=com.caldavio.moolahsystem", nextStarted(activity));
  }

  @Test
  public void updateBarAsksTheStore() {
    // AppServer's 1.1 sets isUpdate, which makes the menu offer the update item.
    AppServer.publishVersion("1.1");
    // AppUpdateTask reads the store page of the app id it names; 0.9.9 is older than 1.0
    UpdateServer.publishApp("com.example.app", "0.9.9");
    UpdateServer.publishApp(context.getPackageName(), "1.0");
    MainActivity activity = MenuTest.start();
    Await.until(() -> PrefsHelper.getBoolean(context, "isUpdate", false));
    ViewPager pager = activity.findViewById(R.id.mainPager);
    // Leaving the page and coming back to page 0 is what makes the menu show its update entry.
    pager.setCurrentItem(1);
    pager.setCurrentItem(0);   // back on the wallet page, the menu offers the update

    // The store page for com.example.app says 0.9.9, which is older than 1.0, so the answer is the
    // "latest version" dialog.
    menuItem(activity, R.string.menu_update).performClick();
    dialogSaying("You have the latest version");

    // 1.1 is newer than 1.0, so the confirm dialogs appear, and the market URI names
    // com.example.app rather than the app's own package.
    UpdateServer.publishApp("com.example.app", "1.1");
    menuItem(activity, R.string.menu_update).performClick();
    press(dialogSaying("check if there is new version"), android.R.id.button1);
    shadowOf(activity).clearNextStartedActivities();
    press(dialogSaying("gmail account"), android.R.id.button1);
    assertEquals("android.intent.action.VIEW market://details?id=com.example.app", nextStarted(activity));

    // A version that is not a number still leads to the check dialog; only its appearance is
    // asserted.
    UpdateServer.publishApp("com.example.app", "Varies with device");
    menuItem(activity, R.string.menu_update).performClick();
    dialogSaying("check if there is new version");
  }

  @Test
  public void grantedStoragePermissionDownloadsAndInstallsThePartnerBuild() throws Exception {
    // The APK content is arbitrary text; only a byte-for-byte copy is checked.
    byte[] apk = "partner build 2.0".getBytes(StandardCharsets.UTF_8);
    UpdateServer.putFile("caldavio/moolahsystem/master/partner.apk", apk);
    UpdateServer.publishApp(context.getPackageName(), "1.0");
    MainActivity activity = MenuTest.start();
    shadowOf(activity).clearNextStartedActivities();

    String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Request code 101 with the storage permission granted starts the download, which shows a
    // toast first and another when done.
    activity.onRequestPermissionsResult(101, storage, new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals("Downloading.....", ShadowToast.getTextOfLatestToast());
    Await.until(() -> "File Downloaded Successfully.".equals(ShadowToast.getTextOfLatestToast()));
    // The download lands in filesDir as partner.apk.
    assertArrayEquals(apk, Files.readAllBytes(new File(context.getFilesDir(), "partner.apk").toPath()));
    Intent install = shadowOf(activity).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The installer gets a content URI under the "<package>.provider" authority with the update/
    // path, not a file path.
    assertEquals("content://com.caldavio.moolahsystem.provider/update/partner.apk", install.getData().toString());

    // The same request code with the permission denied shows a dialog with the permission message
    // instead.
    activity.onRequestPermissionsResult(101, storage, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(activity.getString(R.string.writeExternalPermissionMessage), message(ShadowDialog.getLatestDialog()));
  }

  @Test
  public void failedChecksLeaveNoNotice() {
    // Both checks fail: AppServer is down, and no store page was published on UpdateServer.
    AppServer.stop();   // the app's server is down, and the store has no page for the app
    MainActivity activity = MenuTest.start();
    // The default is true, so this passes only when a failed check writes false.
    Await.until(() -> !PrefsHelper.getBoolean(context, "isUpdate", true));

    assertEquals(View.GONE, activity.findViewById(R.id.frameOverlay).getVisibility());
    assertEquals(null, PrefsHelper.getString(context, "playstoreversion"));
    assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
  }
}
