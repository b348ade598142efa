/*
 * Robolectric tests drive MainActivity as a user whose registration is already stored in
 * preferences, against local app and update servers that the setup starts before each test and
 * stops after it. Each test opens the screen through start(), acts on its views or lifecycle, and
 * then checks started intents, dialogs, snackbars, preferences, or what the server recorded for
 * the shared account. The static helpers below find menu items, read dialogs, press buttons, wait
 * out snackbars and cut the network, and OnboardingTest imports several of them. The static
 * MainActivity.coinBalance is reset in setup so that a balance from one test never leaks into the
 * next.
 */
package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;
import com.caldavio.moolahsystem.server.AppServer;
import com.caldavio.moolahsystem.server.UpdateServer;
import com.caldavio.moolahsystem.wallet.WalletActivity;
import com.mobfox.sdk.banner.Banner;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

/** The home screen's menu and its server-backed parts, as a registered user. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  /**
   * The Robolectric application, through which the setup writes the preferences the activity reads
   * when it is created.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The server-side record the app logs in as; tests change its coins and read back fields such as
   * peanutLabsId that the app sends.
   */
  private AppServer.Account account;

  /**
   * The order matters: both servers run and the account exists before any test builds the
   * activity, since startup already calls them.
   */
  @Before
  public void registeredUserOnAPhone() throws Exception {
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    snackbarsWithoutSlides();
    AppServer.start();
    UpdateServer.start();
    // The published version "1.0" is what statusLineShowsTheNetworkAndDataUsage later expects in
    // status_label.
    UpdateServer.publishApp(context.getPackageName(), "1.0");
    Phone.installUsualApps();
    account = AppServer.addAccount("ada@example.com", "ada", "5550100", "secret1");
    // 1234 is the balance that coinBalanceComesFromTheServer waits for and then expects in both
    // coin views and in the shared score.
    account.coins = 1234;
    // register_status 1 and the server's user id together make the activity start as a registered
    // user rather than sending a new user to welcome.
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);
    MainActivity.coinBalance = 0;
  }

  @After
  public void stopServers() {
    AppServer.stop();
    UpdateServer.stop();
  }

  /**
   * Takes the activity through setup() (create, start, resume and visible), then makes the same
   * always-true wait that press uses after a click.
   */
  static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Await.until(() -> true);
    return activity;
  }

  /** The side menu's item that shows this text. */
  static View menuItem(MainActivity activity, int text) {
    // Only the side menu frame is searched, so matching text elsewhere on the screen is ignored;
    // get(0) throws if no item shows the text.
    ArrayList<View> found = new ArrayList<>();
    activity.findViewById(R.id.sideMenuFrame).findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
    // The match is the text view, and its parent is the clickable item that handles the tap.
    return (View) found.get(0).getParent();
  }

  static String nextStarted(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // An explicit intent gives its class name; an implicit one gives action, a space and data,
    // e.g. "android.settings.SETTINGS null" when there is no data.
    return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
  }

  static String message(Dialog dialog) {
    // Reads the standard message view, so it works for dialogs that use android.R.id.message.
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** Presses a dialog's button (android.R.id.button1 positive, button2 negative); its handler runs on the looper. */
  static void press(Dialog dialog, int button) {
    dialog.findViewById(button).performClick();
    Await.until(() -> true);
  }

  /** Snackbars without their slide, which Robolectric can leave stalled from an earlier test. */
  static void snackbarsWithoutSlides() {
    // One enabled service with spoken feedback is enough for this check; it is installed before
    // each test in both test classes.
    AccessibilityServiceInfo spoken = new AccessibilityServiceInfo();
    spoken.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager.class))
        .setEnabledAccessibilityServiceList(List.of(spoken));
  }

  /** Whether the window shows this text, once the snackbars before it have gone. */
  static boolean shows(Activity activity, String text) {
    // Advances the main looper by one second of clock time so delayed work queued before this call
    // runs before the search.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ArrayList<View> found = new ArrayList<>();
    // The whole decor view is searched, and a view whose text contains the string counts as a
    // match.
    activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty();
  }

  static void goOffline() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // A null active network is how the app sees no connection at all.
    shadowOf(connectivity).setActiveNetworkInfo(null);
  }

  @Test
  public void sideMenuOpensEachScreenAndLink() {
    MainActivity activity = start();
    // Clears what start() launched, so each nextStarted call below sees only the item just tapped.
    shadowOf(activity).clearNextStartedActivities();

    activity.findViewById(R.id.menuImage).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.sideMenuFrame).getVisibility());

    // items and opened are parallel arrays of eleven entries each; entry i is the item tapped and
    // what it must start, so a new item needs a matching entry in both.
    int[] items = {R.string.menu_edit_profile, R.string.menu_wallet, R.string.menu_rewards, R.string.menu_unlock,
        R.string.menu_donations, R.string.menu_customization, R.string.menu_mcodes, R.string.menu_feedback,
        R.string.menu_device_settings, R.string.menu_terms, R.string.menu_faq};
    String[] opened = {EditProfileActivity.class.getName(), WalletActivity.class.getName(),
        MulaahRewardsActivity.class.getName(), UnlockMulaahLandingActivity.class.getName(),
        DonationsActivity.class.getName(), CustomizationModuleActivity.class.getName(), McodeActivity.class.getName(),
        SendFeedbackActivity.class.getName(), "android.settings.SETTINGS null",
        "android.intent.action.VIEW http://app.example/terms/", "android.intent.action.VIEW http://app.example/faq/"};
    for (int i = 0; i < items.length; i++) {
      menuItem(activity, items[i]).performClick();
      assertEquals(opened[i], nextStarted(activity));
    }
    // The header is not a menu item: it opens device pairing.
    activity.findViewById(R.id.head_layout).performClick();
    assertEquals(PairYourDeviceActivity.class.getName(), nextStarted(activity));

    // Tutorial shows the bottom sheet and also hides the side menu, which is why the menu is
    // opened again before Close.
    menuItem(activity, R.string.menu_tutorial).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.sheetFrame).getVisibility());
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.sideMenuFrame).getVisibility());

    activity.findViewById(R.id.menuImage).performClick();
    menuItem(activity, R.string.menu_close).performClick();
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.sideMenuFrame).getVisibility());

    menuItem(activity, R.string.menu_logout).performClick();   // the app exits a second later
    assertEquals(0, PrefsHelper.getInt(context, "register_status", 0));
    // PL_UID lives in the activity's own preferences, not in the ones PrefsHelper writes, so
    // logout clears both stores.
    assertEquals("", activity.getPreferences(0).getString("PL_UID", ""));
  }

  @Test
  public void coinBalanceComesFromTheServer() {
    MainActivity activity = start();
    // Waits until the server's 1234 has reached the activity's preferences; the views and the
    // shared score are checked only after that.
    Await.until(() -> activity.getPreferences(0).getInt("activeUserMulaah", 0) == 1234);

    assertEquals("1234", ((TextView) activity.findViewById(R.id.coinsTopView)).getText().toString());
    assertEquals("1234", ((TextView) activity.findViewById(R.id.coins_balance_bottom)).getText().toString());
    assertEquals(1234, PrefsHelper.getInt(context, PrefKeys.MULAAH_SCORE, 0));
  }

  @Test
  public void invitePromptOpensInviteFriends() {
    MainActivity activity = start();
    // The latest dialog after startup is the invite prompt, which the app shows without any tap.
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(message(prompt).contains("invite your contacts"));
    shadowOf(activity).clearNextStartedActivities();

    press(prompt, android.R.id.button1);
    // Invite friends is started for a result, so it is read from the for-result queue, and it
    // carries the user id as an extra.
    Intent invite = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
    assertEquals(account.userId, invite.getStringExtra("com.caldavio.moolahsystem.UID"));
  }

  @Test
  public void inviteCodeEarnsTheFriendCoins() {
    // A second account whose invite code Ada enters; its coins show whether the reward was paid.
    AppServer.Account friend = AppServer.addAccount("bo@example.com", "bo", "5550101", "secret2");
    // Set before start so the activity is created with simple_theme as its theme_type.
    PrefsHelper.putString(context, "theme_type", "simple_theme");
    MainActivity activity = start();

    activity.inviteCodeInput.setText(friend.inviteCode);
    activity.refillCodeSubmitButton.performClick();
    Await.until(() -> message(ShadowDialog.getLatestDialog()).contains("submitted successfully"));
    Dialog done = ShadowDialog.getLatestDialog();
    // The dialog text is the failure message; it passes only if the friend holds exactly
    // CODE_REWARD coins and the text names bo and 250 M.
    assertTrue(message(done), friend.coins == AppServer.CODE_REWARD && message(done).contains("bo earned 250 M!"));
    assertEquals("", activity.inviteCodeInput.getText().toString());

    press(done, android.R.id.button1);
    assertEquals(activity.getString(R.string.submitted_button), activity.actionText.getText().toString());
    // After the OK the button text changes to submitted and inviteStatus becomes "0".
    assertEquals("0", activity.inviteStatus);
  }

  @Test
  public void inviteCodeMistakesShowTheirMessages() throws Exception {
    PrefsHelper.putString(context, "theme_type", "simple_theme");
    MainActivity activity = start();

    // Submitting an empty field shows a local dialog at once, with no server call to wait for.
    activity.refillCodeSubmitButton.performClick();   // empty
    assertTrue(message(ShadowDialog.getLatestDialog()).contains("You need to enter a valid Refill Code"));

    // A real code with "X" added, so the server is reached but rejects it.
    activity.inviteCodeInput.setText(account.inviteCode + "X");
    activity.refillCodeSubmitButton.performClick();
    Await.until(() -> message(ShadowDialog.getLatestDialog()).equals("This invite code is not valid."));

    // The real server is replaced on the same port by one that answers 500 with no body on every
    // path, so the app reaches its failure branch.
    AppServer.stop();
    HttpServer failing = AppServer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), AppServer.PORT));
    failing.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
    failing.start();
    try {
      activity.refillCodeSubmitButton.performClick();
      Await.until(() -> message(ShadowDialog.getLatestDialog()).contains("code submit failed"));
    } finally {
      // Stopped in finally so the port is free again even if the wait fails.
      failing.stop(0);
    }

    // With no network the app shows a snackbar, not a dialog, so shows() is used.
    goOffline();
    activity.refillCodeSubmitButton.performClick();
    assertTrue(shows(activity, activity.getString(R.string.no_internet_available)));
  }

  @Test
  public void payoutRateIsStoredAndSurveyIdRegistered() {
    // The rate is posted before startup so that the activity fetches 2.5 and stores it as the
    // string "2.5".
    AppServer.postPayoutRate(2.5);
    MainActivity activity = start();
    // Waits for both results of startup: the survey id stored on the server and the stored rate.
    Await.until(() -> account.peanutLabsId != null && !activity.getPreferences(0).getString("activeMRATE", "").isEmpty());

    assertEquals("2.5", activity.getPreferences(0).getString("activeMRATE", ""));
    assertEquals(activity.getPreferences(0).getString("PL_UID", ""), account.peanutLabsId);
    // The registered id is the user id, "-Mulaah-", and ten lowercase hex characters, and it
    // matches the PL_UID the activity kept.
    assertTrue(account.peanutLabsId.matches(account.userId + "-Mulaah-[0-9a-f]{10}"));
  }

  @Test
  public void bannerAdIsShownAndItsUsageReported() {
    MainActivity activity = start();
    // The ad report is sent after the banner loads, so the test waits for the first one before
    // reading the container.
    Await.until(() -> !AppServer.adUsage.isEmpty());

    ViewGroup container = activity.findViewById(R.id.bannerContainer);
    assertTrue(container.getChildAt(0) instanceof Banner);
    assertEquals(View.VISIBLE, container.getVisibility());
    Map<String, String> usage = AppServer.adUsage.get(0);
    assertEquals(account.userId, usage.get("user_id"));
    // The four fields are joined into one string so that a single assertion shows all of them when
    // one differs.
    assertEquals("main MobFox true ad_loaded", usage.get("ad_location") + " " + usage.get("ad_partner") + " "
        + usage.get("successful") + " " + usage.get("ad_info"));
  }

  @Test
  public void lockScreenShowsTheDateOverlayWhenTheScreenGoesOff() {
    MainActivity activity = start();
    Switch lock = activity.findViewById(R.id.lockScreenSwitch);
    assertTrue(lock.isChecked());   // a phone without a secure lock gets the app's lock screen
    // Turning the lock on at startup starts the screen on/off service.
    assertEquals(AEScreenOnOffService.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

    // The service is created by hand, and the started-service list is cleared, so that the next
    // started service is the one the screen-off broadcast causes.
    ServiceController<AEScreenOnOffService> service = Robolectric.buildService(AEScreenOnOffService.class).create();
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    Await.until(() -> true);
    // Delivers the intent the broadcast produced to the hand-made service, so its start command
    // runs and shows the date overlay.
    service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
    Await.until(() -> true);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.dateOverlay).getVisibility());
    // The date is formatted in US English as day name, day, month name and year, as the overlay
    // shows it.
    assertEquals(new SimpleDateFormat("EEE, d MMM yyyy", Locale.US).format(new Date()),
        ((TextView) activity.findViewById(R.id.dateTextView)).getText().toString());

    SeekBar slider = activity.findViewById(R.id.seekBar);
    // A drag released at 95 unlocks: the overlay goes and the slider returns to 50.
    slider.setProgress(95);
    shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    Await.until(() -> true);
    assertEquals(View.GONE, activity.findViewById(R.id.dateOverlay).getVisibility());
    assertEquals(50, slider.getProgress());

    // Turning the switch off stops the same service that startup started.
    lock.setChecked(false);
    assertEquals(AEScreenOnOffService.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void statusLineShowsTheNetworkAndDataUsage() throws Exception {
    // 2 MiB received plus 1 MiB sent is 3 MiB, shown as " 3.00 MB".
    ShadowTrafficStats.setTotalRxBytes(2 * 1024 * 1024);
    ShadowTrafficStats.setTotalTxBytes(1024 * 1024);
    // A connected Wi-Fi network with an RSSI of -60 and a link speed of 65, which the status lines
    // report.
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
    WifiInfo connection = ShadowWifiInfo.newInstance();
    shadowOf(connection).setRssi(-60);
    shadowOf(connection).setLinkSpeed(65);
    shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(connection);
    // The controller is kept so the test can later pause, stop and destroy the screen.
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    assertTrue(((TextView) activity.findViewById(R.id.total_data_usage)).getText().toString().endsWith(" 3.00 MB"));

    TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
    // A new signal strength calls the activity's phone-state listener, which rewrites both network
    // lines.
    shadowOf(telephony).setSignalStrength(Shadow.newInstanceOf(SignalStrength.class));
    // Expected text: the type name, the 0–4 level that Android computes for -60 over five levels,
    // three spaces and "65 Mbps".
    String line = wifi.getTypeName() + " " + WifiManager.calculateSignalLevel(-60, 5) + "   65 Mbps";
    assertEquals(line, ((TextView) activity.findViewById(R.id.network_type)).getText().toString());
    assertEquals(line, ((TextView) activity.findViewById(R.id.signalStrengthView)).getText().toString());
    assertEquals("1.0", ((TextView) activity.findViewById(R.id.status_label)).getText().toString());

    // Offline, the next signal change makes the listener show a toast instead of the lines.
    goOffline();
    shadowOf(telephony).setSignalStrength(Shadow.newInstanceOf(SignalStrength.class));
    assertEquals("There is no Active Network..", ShadowToast.getTextOfLatestToast());
    // one listener while the screen lives, none once it is gone
    assertEquals(1, ShadowToast.shownToastCount());
    // After destroy, a further signal change adds no toast, so the count stays at 1.
    screen.pause().stop().destroy();
    shadowOf(telephony).setSignalStrength(Shadow.newInstanceOf(SignalStrength.class));
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void analyticsEventsReachTheClient() throws Exception {
    MainActivity activity = start();
    activity.findViewById(R.id.menuImage).performClick();
    menuItem(activity, R.string.menu_feedback).performClick();

    // The analytics client keeps its queue in a SQLite database named "mixpanel", which the test
    // polls.
    File store = context.getDatabasePath("mixpanel");
    List<String> events = new ArrayList<>();
    Await.until(() -> {
      // Rebuilt on every poll so that rows from an earlier read are not counted twice.
      events.clear();
      if (store.exists()) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
          while (rows.moveToNext()) {
            JSONObject event = new JSONObject(rows.getString(0));
            events.add(event.getString("event") + " " + event.getJSONObject("properties").optString("uid"));
          }
        } catch (Exception notYet) {
          return false;
        }
      }
      // Both the menu opening and the feedback tap must be stored with Ada's user id.
      return events.contains("OpenMenu " + account.userId) && events.contains("GoToSendFeedbackFn " + account.userId);
    });
  }

  @Test
  public void resultsAndPermissionAnswersAreActedOn() {
    MainActivity activity = start();
    shadowOf(activity).clearNextStartedActivities();
    // The handler is called directly with a null view, then the result is fed back as if edit
    // profile had returned.
    activity.goToEditProfilePgFn(null);
    Intent edit = shadowOf(activity).getNextStartedActivity();
    shadowOf(activity).receiveResult(edit, Activity.RESULT_OK,
        new Intent().putExtra("username", "ada2").putExtra("email", "ada2@example.com"));
    // The returned username updates the label, and the email goes to the shared preferences.
    assertEquals("ada2", ((TextView) activity.findViewById(R.id.usernameLabel)).getText().toString());
    assertEquals("ada2@example.com", PrefsHelper.getString(context, "email"));

    account.coins = 2000;   // earned in the wallet
    activity.goToMulaahWalletFn(null);
    // Even a cancelled wallet result makes the activity fetch the balance again, which reaches the
    // new 2000.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    Await.until(() -> MainActivity.coinBalance == 2000);

    String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
    // Request code 701 with location granted schedules an alarm; denied, it shows the location
    // permission dialog.
    activity.onRequestPermissionsResult(701, location, new int[] {PackageManager.PERMISSION_GRANTED});
    assertNotNull(shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    activity.onRequestPermissionsResult(701, location, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(activity.getString(R.string.locationPermissionMessage), message(ShadowDialog.getLatestDialog()));
  }

  @Test
  public void withoutNetworkTheScoreIsNotFetched() {
    // Offline before startup, so none of the server calls that startup makes take place.
    goOffline();
    MainActivity activity = start();

    assertTrue(shows(activity, activity.getString(R.string.network_error)));
    assertEquals(0, MainActivity.coinBalance);
    // No ad usage and no score show that the app skipped those requests, not merely that they
    // failed.
    assertTrue(AppServer.adUsage.isEmpty());
    assertEquals(0, PrefsHelper.getInt(context, PrefKeys.MULAAH_SCORE, 0));
  }
}
