/*
 * Drives the pairing, login and welcome screens against the local AppServer, which is started
 * before each test and stopped after it. Each test then checks what the server recorded, what the
 * app kept in its preferences and which dialog or screen came next. The phone-state permission and
 * the telephony values come from Robolectric shadows, so the pairing screen has a number, a SIM
 * serial and a device id to send. The alarm test fires every scheduled alarm once before pairing
 * and once after it. The last test holds usage access back, then grants it, while AppService is
 * running.
 */
package com.caldavio.moolahsystem;

import static com.caldavio.moolahsystem.Screens.dialogMessage;
import static com.caldavio.moolahsystem.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import com.caldavio.moolahsystem.activity.LoginActivity;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import com.caldavio.moolahsystem.datamanager.AppService;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;
import com.caldavio.moolahsystem.server.AppServer;
import com.google.android.material.textfield.TextInputLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

/** P1-P3: pairing the SIM, the alarms' usage reports and pairing re-check, the usage-access service. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private AppServer.Account account;

  /**
   * Each test gets a newly started server and a new 1200-coin account from Screens.account, so
   * pairings and reports from one test do not carry over to the next.
   */
  @Before
  public void startServer() throws Exception {
    AppServer.start();
    account = Screens.account();
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  /** A phone whose owner lets the app read its number, SIM and IMEI. */
  private void phoneStateAllowed() {
    // The permission is granted before any screen opens, so the pairing screen can read the line
    // number, SIM serial and device id set below.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
    shadowOf(telephony).setLine1Number("+15550100123");
    shadowOf(telephony).setSimSerialNumber("8901260000000000017");
    shadowOf(telephony).setDeviceId("356938035643809");
  }

  private void pressOk() {
    // button1 is the dialog's positive button; idling the main looper afterwards runs whatever the
    // click posted, such as starting the next activity.
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void pairingFromTheHeaderIsStored() {
    phoneStateAllowed();
    MainActivity home = Screens.home(account);
    home.findViewById(R.id.head_layout).performClick();
    PairYourDeviceActivity pairing = opened(home, PairYourDeviceActivity.class);
    assertEquals("5550100123", ((EditText) pairing.findViewById(R.id.phone_edittext)).getText().toString());

    pairing.findViewById(R.id.pair_btn).performClick();
    // Success is judged by the user id the app stores after the server replies, so the check waits
    // for it instead of reading it at once.
    Await.until(() -> account.userId.equals(PrefsHelper.getString(app, PrefKeys.PairKeys.USER_ID)));
    assertEquals(Map.of("imei", "356938035643809", "phone", "5550100123", "sim", "8901260000000000017"),
        AppServer.pairings.get(account.userId));
    assertEquals("5550100123", PrefsHelper.getString(app, PrefKeys.PairKeys.PHONE));
    assertEquals("8901260000000000017", PrefsHelper.getString(app, PrefKeys.PairKeys.SIM));
    assertEquals("356938035643809", PrefsHelper.getString(app, PrefKeys.PairKeys.IMEI));
    assertEquals("Your phone 5550100123 is paired with your account.", dialogMessage());
  }

  @Test
  public void pairingMistakesShowTheirMessages() {
    // The intent is built by hand with the UID and IS_FROM_HOME extras, and unlike the first test
    // this one never calls phoneStateAllowed.
    Intent intent = new Intent(app, PairYourDeviceActivity.class)
        .putExtra("com.caldavio.moolahsystem.UID", account.userId).putExtra("IS_FROM_HOME", true);
    PairYourDeviceActivity pairing = Robolectric.buildActivity(PairYourDeviceActivity.class, intent).setup().get();
    EditText phone = pairing.findViewById(R.id.phone_edittext);

    // With every field empty, the press gives the general requirement message; a five-digit number
    // then gives the phone-number rule's message.
    pairing.findViewById(R.id.pair_btn).performClick();
    assertEquals(pairing.getString(R.string.sim_device_phone_info_requirement), dialogMessage());
    phone.setText("55501");
    pairing.findViewById(R.id.pair_btn).performClick();
    assertEquals(pairing.getString(R.string.phone_number_requirement), dialogMessage());

    // Account "99" already holds this number on the server, so pairing it again is refused and
    // nothing is stored for this user.
    AppServer.pairings.put("99", Map.of("imei", "", "phone", "5550100123", "sim", ""));
    phone.setText("5550100123");
    pairing.findViewById(R.id.pair_btn).performClick();
    Await.until(() -> dialogMessage().equals("This phone is already paired with another account."));
    assertNull(PrefsHelper.getString(app, PrefKeys.PairKeys.USER_ID));
    assertNull(AppServer.pairings.get(account.userId));
  }

  /**
   * The login schedules the alarms; fired before the pairing they report nothing, after it they
   * report the service and app usage (monitorService) and re-check the pairing.
   */
  @Test
  public void alarmsFromTheLoginReportUsageAndRecheckThePairing() {
    account.autopayEnd = "2030-01-01T00:00:00.000Z";
    phoneStateAllowed();
    UsageStats usage = new UsageStats();
    usage.mPackageName = app.getPackageName();
    // The entry spans the last hour (3 600 000 ms) with 90 000 ms in the foreground, which is 1
    // minute 30 seconds and is expected back as "01:30" below.
    usage.mBeginTimeStamp = System.currentTimeMillis() - 3_600_000;
    usage.mEndTimeStamp = System.currentTimeMillis();
    usage.mTotalTimeInForeground = 90_000;
    shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY, usage);

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((TextInputLayout) login.findViewById(R.id.first_input_container)).getEditText().setText(account.email);
    ((TextInputLayout) login.findViewById(R.id.second_input_container)).getEditText().setText(account.password);
    login.findViewById(R.id.btnLogin).performClick();
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    Await.until(() -> alarms.getScheduledAlarms().size() == 3);
    fire(alarms);
    // Fired before pairing, the alarms send no usage report and no pairing re-check.
    assertTrue(AppServer.usageReports.isEmpty());
    assertTrue(AppServer.pairings.isEmpty());

    // OK on the dialog shown after login opens the pairing screen.
    pressOk();
    PairYourDeviceActivity pairing = opened(login, PairYourDeviceActivity.class);
    pairing.findViewById(R.id.pair_btn).performClick();
    Await.until(() -> PrefsHelper.getString(app, PrefKeys.PairKeys.USER_ID) != null);
    // Clearing the server's pairings here means the entry awaited below can only come from the
    // alarms' re-check.
    AppServer.pairings.clear();

    fire(alarms);
    // The second firing must yield two usage reports, one for the service and one for the app,
    // plus a new pairing for the user.
    Await.until(() -> AppServer.usageReports.size() == 2 && AppServer.pairings.containsKey(account.userId));
    assertEquals("5550100123", AppServer.pairings.get(account.userId).get("phone"));
    List<String> reported = new ArrayList<>();
    for (Map<String, String> report : AppServer.usageReports) {
      assertEquals(account.userId, report.get("user_id"));
      // A report with a serviceusage key is the service report; any other report is recorded by
      // its usage_time.
      reported.add(report.containsKey("serviceusage") ? "service" : report.get("usage_time"));
    }
    assertTrue(reported.contains("service"));
    assertTrue(reported.contains("01:30"));
  }

  private void fire(ShadowAlarmManager alarms) {
    // The loop walks a copy, so an alarm set again while another fires cannot change the list
    // being iterated.
    for (ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
      alarms.fireAlarm(alarm);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void usageAccessServiceReturnsToTheWelcomeScreenOnceGranted() {
    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
    // MODE_DEFAULT leaves usage access ungranted, so continue shows a dialog whose OK starts
    // AppService.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    MulaahWelcomeActivity welcome = Robolectric.buildActivity(MulaahWelcomeActivity.class).setup().get();
    welcome.findViewById(R.id.continue_btn).performClick();
    pressOk();
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals(AppService.class.getName(), start.getComponent().getClassName());

    ServiceController<AppService> service = Robolectric.buildService(AppService.class, start).create().startCommand(0, 1);
    assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    // With access still ungranted, two seconds of looper time must not stop the service.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(!shadowOf(service.get()).isStoppedBySelf());

    // After the grant, 400 ms of looper time must be enough for the service to stop itself and
    // reopen the welcome screen.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    Intent back = shadowOf(app).getNextStartedActivity();
    assertEquals(MulaahWelcomeActivity.class.getName(), back.getComponent().getClassName());

    service.destroy();
    // Once destroyed, the service must not be started again.
    assertNull(shadowOf(app).getNextStartedService());
  }
}
