/*
 * Robolectric tests walk a user through the first screens: welcome, sign-up, login, forgot and
 * reset password, profile editing, the unlock code and the waiting list, each against the local
 * app server. Each screen is reached by driving the one before it, and Screens.opened hands back
 * the activity that was started; the form helpers fill fields and tap a button by its label. A
 * test for the normal path of each flow checks preferences, started screens and the server's
 * records, and a test for mistakes then tries one bad field at a time, along with server refusals
 * and going offline. ANDROID_ID is fixed in setup so that the device id the app sends can be
 * compared, and the home field lets unlock tests return a result to the home screen.
 */
package com.caldavio.moolahsystem;

import static com.caldavio.moolahsystem.MenuTest.goOffline;
import static com.caldavio.moolahsystem.MenuTest.press;
import static com.caldavio.moolahsystem.MenuTest.shows;
import static com.caldavio.moolahsystem.MenuTest.snackbarsWithoutSlides;
import static com.caldavio.moolahsystem.Screens.dialogMessage;
import static com.caldavio.moolahsystem.Screens.opened;
import static com.caldavio.moolahsystem.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import com.caldavio.moolahsystem.activity.ForgotPasswordActivity;
import com.caldavio.moolahsystem.activity.LoginActivity;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import com.caldavio.moolahsystem.activity.ResetPasswordActivity;
import com.caldavio.moolahsystem.activity.SignUpActivity;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;
import com.caldavio.moolahsystem.server.AppServer;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.ResetPasswordBinding;
import unnamed.SignUpBinding;
import unnamed.SingleInputFormBinding;

/** Welcome and sign-up, login, forgot/reset password, edit profile, unlock and waiting list, from the start. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
  /**
   * The Robolectric application, used for preferences, system services and permission grants.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The existing server account from Screens.account(); tests compare its fields after the app
   * changes them, for example its password, which stays "secret1" after a failed reset.
   */
  private AppServer.Account account;
  /**
   * Set by unlockScreen, so a test can hand the unlock screen's result back to the home screen
   * that opened it.
   */
  private MainActivity home;

  @Before
  public void startServer() throws Exception {
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    snackbarsWithoutSlides();
    // A fixed device id; sign-up and the waiting list send it, and the tests expect it in the
    // server's records.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    AppServer.start();
    account = Screens.account();
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  /** A new user's start: the welcome screen, and with usage access granted, its Continue opens sign-up. */
  private SignUpActivity signUpScreen() {
    // Without this grant, Continue on the welcome screen does not open sign-up.
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    // Chain: MainActivity with no registration opens welcome, and welcome's Continue opens
    // sign-up; each step goes through opened().
    MulaahWelcomeActivity welcome = opened(Robolectric.buildActivity(MainActivity.class).setup().get(), MulaahWelcomeActivity.class);
    tap(welcome, welcome.getString(R.string.continue_sign_up));
    return opened(welcome, SignUpActivity.class);
  }

  private LoginActivity loginScreen() {
    SignUpActivity signUp = signUpScreen();
    // The login link on sign-up is the only route to the login screen used here.
    signUp.findViewById(R.id.tvLogin).performClick();
    return opened(signUp, LoginActivity.class);
  }

  private static void logIn(LoginActivity login, String email, String password) {
    ((TextInputLayout) login.findViewById(R.id.first_input_container)).getEditText().setText(email);
    ((TextInputLayout) login.findViewById(R.id.second_input_container)).getEditText().setText(password);
    login.findViewById(R.id.btnLogin).performClick();
  }

  private static void signUp(SignUpActivity screen, String email, String username, String phone, String password) {
    // Every field is filled each time, so the mistakes test can vary one value at a time while the
    // others stay valid.
    SignUpBinding form = (SignUpBinding) screen.getBinding();
    form.email.setText(email);
    form.username.setText(username);
    form.phone.setText(phone);
    form.firstName.setText("Bobby");
    form.lastName.setText("Tables");
    // Item 1 of the gender spinner; the normal-path test expects "Male" on the server for it.
    form.gender.setSelection(1);
    form.dob.setText("1990-01-02");
    form.password.setText(password);
    tap(screen, screen.getString(R.string.sign_up));
  }

  private static void resetWith(ResetPasswordActivity reset, String pin, String password, String confirmation) {
    ResetPasswordBinding form = (ResetPasswordBinding) reset.getBinding();
    // Each call sets all three fields, so a value left from an earlier call never carries over to
    // the next check.
    form.pin.setText(pin);
    form.newPassword.setText(password);
    form.confirmPassword.setText(confirmation);
    form.submitButton.performClick();
  }

  /** The user as a login leaves them, on the home screen. */
  private MainActivity home() {
    // These are the preferences a login leaves; edit profile reads them to fill its form, which is
    // why its gender spinner starts on "Female".
    PrefsHelper.putString(app, "username", account.username);
    PrefsHelper.putString(app, "firstName", "Adaline");
    PrefsHelper.putString(app, "lastName", "Lovelace");
    PrefsHelper.putString(app, "phone", account.phone);
    PrefsHelper.putString(app, "gender", "Female");
    return Screens.home(account);
  }

  private UnlockMulaahLandingActivity unlockScreen() {
    home = home();
    tap(home, home.getString(R.string.menu_unlock));
    return opened(home, UnlockMulaahLandingActivity.class);
  }

  private static void submitCode(UnlockMulaahLandingActivity unlock, String code) {
    EditText field = unlock.findViewById(R.id.invite_code_edittext);
    field.setText(code);
    shadowOf(unlock).setCurrentFocus(field);   // the field typed in has the focus (Robolectric keeps it apart)
    tap(unlock, unlock.getString(R.string.submit_invite_code));
  }

  private static void requestAccess(WaitingListRequestActivity screen, String name, String email) {
    ((EditText) screen.findViewById(R.id.requestAccessFullName)).setText(name);
    ((EditText) screen.findViewById(R.id.requestAccessDeviceName)).setText(email);
    tap(screen, screen.getString(R.string.request_access));
  }

  /** Hands the result the finished screen set back to the screen that opened it. */
  private static void returnResult(Activity from, Activity to) {
    // The finished screen's own starting intent stands as the request, together with the result
    // code and data it set before finishing.
    shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
  }

  @Test
  public void newUserRegistersFromTheWelcomeScreen() {
    SignUpActivity screen = signUpScreen();
    // All fields are valid here, so sign-up reaches the server and the wait below can end.
    signUp(screen, "bo@example.com", "bo", "5550100200", "secret2");

    // Registration ends when register_status becomes 1; the new account is then looked up on the
    // server by the uid the app stored.
    Await.until(() -> PrefsHelper.getInt(app, PrefKeys.registerStatus, 0) == 1);
    AppServer.Account created = AppServer.account(PrefsHelper.getString(app, "uid"));
    assertEquals("bo@example.com", created.email);
    assertEquals("Male", created.gender);
    assertEquals("a1b2c3d4e5f60718", created.deviceId);
    Intent pairing = shadowOf(screen).getNextStartedActivity();
    assertEquals(PairYourDeviceActivity.class.getName(), pairing.getComponent().getClassName());
    // Pairing gets the new user id as an extra.
    assertEquals(created.userId, pairing.getStringExtra("com.caldavio.moolahsystem.UID"));

    // once registered, the welcome screen sends the user on to the home screen, once
    shadowOf(screen).clearNextStartedActivities();
    // With registration done and phone state allowed, a new welcome screen starts home right away,
    // exactly once, and finishes itself.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    MulaahWelcomeActivity welcome = Robolectric.buildActivity(MulaahWelcomeActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf(welcome).getNextStartedActivity());
    assertTrue(welcome.isFinishing());
  }

  @Test
  public void userLogsInAndIsAskedToPairTheDevice() {
    LoginActivity login = loginScreen();
    logIn(login, account.email, account.password);

    // The stored uid is the last sign that the login finished; the profile fields and both
    // statuses are checked only after it.
    Await.until(() -> account.userId.equals(PrefsHelper.getString(app, "uid")));
    assertEquals(account.username, PrefsHelper.getString(app, "username"));
    assertEquals(account.phone, PrefsHelper.getString(app, "phone"));
    assertEquals(1, PrefsHelper.getInt(app, PrefKeys.LOGIN_STATUS, 0));
    assertEquals(1, PrefsHelper.getInt(app, PrefKeys.registerStatus, 0));
    assertEquals(login.getString(R.string.pair_device_message), dialogMessage());
    // Only the positive answer to the pairing question opens pairing, with the user id as an
    // extra.
    press(ShadowDialog.getLatestDialog(), android.R.id.button1);
    assertEquals(account.userId, opened(login, PairYourDeviceActivity.class).getIntent().getStringExtra("com.caldavio.moolahsystem.UID"));
  }

  @Test
  public void forgottenPasswordIsResetWithThePinSentToThePhone() {
    LoginActivity login = loginScreen();
    login.findViewById(R.id.tvForgotPassword).performClick();
    ForgotPasswordActivity forgot = opened(login, ForgotPasswordActivity.class);
    ((SingleInputFormBinding) forgot.getBinding()).input.setText(account.phone);
    forgot.findViewById(R.id.btnResetPwd).performClick();

    // Forgot password finishes once the server has sent a PIN, and only then does the reset screen
    // open.
    Await.until(forgot::isFinishing);
    ResetPasswordActivity reset = opened(forgot, ResetPasswordActivity.class);
    // Uses the PIN the server recorded for that phone, so the reset reaches the server's success
    // path.
    resetWith(reset, AppServer.pinSentTo(account.phone), "newpass1", "newpass1");
    Await.until(() -> shows(reset, "Your password was changed."));
    assertEquals("newpass1", account.password);
  }

  @Test
  public void profileEditedFromTheMenuReachesTheServerAndTheHomeScreen() {
    MainActivity home = home();
    tap(home, home.getString(R.string.menu_edit_profile));
    EditProfileActivity edit = opened(home, EditProfileActivity.class);
    assertEquals("Female", ((Spinner) edit.findViewById(R.id.profile_gender)).getSelectedItem());
    ((EditText) edit.findViewById(R.id.profile_username)).setText("ada2");
    ((EditText) edit.findViewById(R.id.profile_email)).setText("ada+news@example.com");
    // Counts the dialogs before saving, so the test can check that saving shows exactly one new
    // dialog and not a second.
    int dialogs = ShadowDialog.getShownDialogs().size();
    tap(edit, edit.getString(R.string.save_profile));

    Await.until(() -> ShadowDialog.getShownDialogs().size() > dialogs);
    assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    assertEquals("Your profile was updated.", dialogMessage());
    // The server record holds the new username and email, and the gender it was given is still
    // "Female".
    assertEquals("ada2", account.username);
    assertEquals("ada+news@example.com", account.email);
    assertEquals("Female", account.gender);
    press(ShadowDialog.getLatestDialog(), android.R.id.button1);
    assertTrue(edit.isFinishing());
    // The home screen takes the new username from the edit result and stores it in the
    // preferences.
    returnResult(edit, home);
    assertEquals("ada2", PrefsHelper.getString(app, "username"));
  }

  @Test
  public void inviteCodeUnlocksTheAppFromTheMenu() {
    // A code with a plus sign, so the test also checks that the code is sent and matched
    // unchanged.
    AppServer.addUnlockCode("OPEN+42");
    UnlockMulaahLandingActivity unlock = unlockScreen();
    assertNull(shadowOf(unlock).getNextStartedActivity());   // the form stays in front
    submitCode(unlock, "OPEN+42");

    Await.until(() -> ShadowDialog.getLatestDialog() != null && dialogMessage().contains("rewarded 250 M!"));
    press(ShadowDialog.getLatestDialog(), android.R.id.button1);
    assertTrue(unlock.isFinishing());
    returnResult(unlock, home);
    // The unlock result sets access_status to 1 in the home screen's private preferences.
    assertEquals(1, home.getPreferences(Activity.MODE_PRIVATE).getInt("access_status", 0));
  }

  @Test
  public void waitingListRequestFromTheUnlockScreen() {
    UnlockMulaahLandingActivity unlock = unlockScreen();
    tap(unlock, unlock.getString(R.string.join_waiting_list));
    WaitingListRequestActivity waiting = opened(unlock, WaitingListRequestActivity.class);
    // A name with an ampersand, which the server must store unchanged, as the next assertion
    // checks.
    requestAccess(waiting, "Bo & Tables", "bo@example.com");

    // Waits for the server's list to hold the request before checking its name and device id.
    Await.until(() -> AppServer.waitingList.size() == 1);
    assertEquals("Bo & Tables", AppServer.waitingList.get(0).get("full_name"));
    assertEquals("a1b2c3d4e5f60718", AppServer.waitingList.get(0).get("android_id"));
    Await.until(() -> dialogMessage().contains("has been received!"));
  }

  @Test
  public void signUpMistakes() {
    SignUpActivity screen = signUpScreen();
    // Each call changes one field from a valid set: email, then username, phone and password; the
    // checks run on the device, so no wait is needed.
    signUp(screen, "bo@", "bo", "5550100200", "secret2");
    assertTrue(shows(screen, screen.getString(R.string.error_invalid_email)));
    signUp(screen, "bo@example.com", "", "5550100200", "secret2");
    assertTrue(shows(screen, screen.getString(R.string.empty_username_message)));
    signUp(screen, "bo@example.com", "bo", "555", "secret2");
    assertTrue(shows(screen, screen.getString(R.string.error_invalid_phone)));
    signUp(screen, "bo@example.com", "bo", "5550100200", "abc");
    assertTrue(shows(screen, screen.getString(R.string.error_invalid_password)));
    // Only the duplicate email gets past the device checks; the server refuses it, and
    // register_status stays 0.
    signUp(screen, account.email, "bo", "5550100200", "secret2");
    Await.until(() -> shows(screen, "An account with this email already exists."));
    assertEquals(0, PrefsHelper.getInt(app, PrefKeys.registerStatus, 0));
  }

  @Test
  public void loginMistakes() {
    LoginActivity login = loginScreen();
    // Empty email, bad email, empty password and short password are each caught on the device, in
    // that order.
    logIn(login, "", account.password);
    assertTrue(shows(login, login.getString(R.string.error_empty_email)));
    logIn(login, "ada@", account.password);
    assertTrue(shows(login, login.getString(R.string.error_invalid_email)));
    logIn(login, account.email, "");
    assertTrue(shows(login, login.getString(R.string.error_empty_password)));
    logIn(login, account.email, "abc");
    assertTrue(shows(login, login.getString(R.string.error_invalid_password)));
    // A wrong password reaches the server; the refusal leaves no uid stored.
    logIn(login, account.email, "wrong-password");
    Await.until(() -> shows(login, "Wrong email or password."));
    assertNull(PrefsHelper.getString(app, "uid"));
  }

  @Test
  public void forgotAndResetPasswordMistakes() {
    LoginActivity login = loginScreen();
    login.findViewById(R.id.tvForgotPassword).performClick();
    ForgotPasswordActivity forgot = opened(login, ForgotPasswordActivity.class);
    EditText phone = ((SingleInputFormBinding) forgot.getBinding()).input;
    // Empty, too short and unknown phone numbers; the screen stays open, because it finishes only
    // after a PIN is sent.
    forgot.findViewById(R.id.btnResetPwd).performClick();
    assertTrue(shows(forgot, forgot.getString(R.string.error_empty_phone)));
    phone.setText("555");
    forgot.findViewById(R.id.btnResetPwd).performClick();
    assertTrue(shows(forgot, forgot.getString(R.string.error_invalid_phone)));
    phone.setText("5550100999");
    forgot.findViewById(R.id.btnResetPwd).performClick();
    Await.until(() -> shows(forgot, "No account has this phone number."));
    assertTrue(!forgot.isFinishing());

    // a PIN the user already has
    phone.setText(account.phone);
    // The link for a user who already has a PIN opens reset without sending a new one.
    forgot.findViewById(R.id.tvAlreadyAccount).performClick();
    ResetPasswordActivity reset = opened(forgot, ResetPasswordActivity.class);
    // PIN, password length, empty confirmation and mismatch are each checked on the device before
    // any request is made.
    resetWith(reset, "", "newpass1", "newpass1");
    assertTrue(shows(reset, reset.getString(R.string.error_empty_pin)));
    resetWith(reset, "123456", "abc", "abc");
    assertTrue(shows(reset, reset.getString(R.string.error_invalid_password)));
    resetWith(reset, "123456", "newpass1", "");
    assertTrue(shows(reset, reset.getString(R.string.error_empty_confirm_password)));
    resetWith(reset, "123456", "newpass1", "newpass2");
    assertTrue(shows(reset, reset.getString(R.string.error_password_mismatch)));
    // A well-formed but wrong PIN is refused by the server, and the password is left unchanged.
    resetWith(reset, "123456", "newpass1", "newpass1");
    Await.until(() -> shows(reset, "Wrong PIN."));
    assertEquals("secret1", account.password);
  }

  @Test
  public void editProfileMistakes() {
    MainActivity home = home();
    tap(home, home.getString(R.string.menu_edit_profile));
    EditProfileActivity edit = opened(home, EditProfileActivity.class);
    EditText email = edit.findViewById(R.id.profile_email);
    EditText username = edit.findViewById(R.id.profile_username);
    EditText phone = edit.findViewById(R.id.profile_phone);
    String save = edit.getString(R.string.save_profile);
    // Saving with nothing changed shows the no-changes message without contacting the server.
    tap(edit, save);
    assertEquals(edit.getString(R.string.no_profile_base_changes), dialogMessage());
    email.setText("ada@");
    tap(edit, save);
    assertEquals(edit.getString(R.string.invalid_email_message), dialogMessage());
    email.setText(account.email);
    username.setText("");
    tap(edit, save);
    assertEquals(edit.getString(R.string.empty_username_message), dialogMessage());
    username.setText(account.username);
    ((EditText) edit.findViewById(R.id.profile_header)).setText("Ada");
    tap(edit, save);
    assertEquals(edit.getString(R.string.invalid_firstname_message), dialogMessage());
    ((EditText) edit.findViewById(R.id.profile_header)).setText("Adaline");
    ((Spinner) edit.findViewById(R.id.profile_gender)).setSelection(0);
    tap(edit, save);
    assertEquals(edit.getString(R.string.invalid_gender_message), dialogMessage());
    ((Spinner) edit.findViewById(R.id.profile_gender)).setSelection(2);
    phone.setText("555");
    tap(edit, save);
    assertEquals(edit.getString(R.string.invalid_phone_message), dialogMessage());
    phone.setText(account.phone);
    email.setText("ada.new@example.com");   // a good new email does not carry an emptied username
    username.setText("");
    tap(edit, save);
    assertEquals(edit.getString(R.string.empty_username_message), dialogMessage());
    username.setText(account.username);

    // A second account that already uses the new email, so the server refuses the change and Ada's
    // email stays unchanged.
    AppServer.addAccount("bo@example.com", "bo", "5550100200", "secret2");
    email.setText("bo@example.com");
    tap(edit, save);
    Await.until(() -> dialogMessage().equals("Another account uses this email."));
    assertEquals("ada@example.com", account.email);

    // Offline, the same save shows a snackbar rather than a dialog.
    goOffline();
    tap(edit, save);
    assertTrue(shows(edit, edit.getString(R.string.no_rsp_message_02)));
    email.setText(account.email);   // back as it was: nothing to send any more
    tap(edit, save);
    assertEquals(edit.getString(R.string.no_profile_base_changes), dialogMessage());
  }

  @Test
  public void unlockMistakes() {
    // Empty and unknown codes each get a dialog; offline, a valid code gets a snackbar, and the
    // screen stays open.
    AppServer.addUnlockCode("OPEN42");
    UnlockMulaahLandingActivity unlock = unlockScreen();
    submitCode(unlock, "");
    assertTrue(dialogMessage().startsWith("You must enter a valid invite code"));
    submitCode(unlock, "NOPE42");
    Await.until(() -> dialogMessage().equals("This invite access code is not valid."));
    goOffline();
    submitCode(unlock, "OPEN42");
    assertTrue(shows(unlock, unlock.getString(R.string.network_error_info)));
    assertTrue(!unlock.isFinishing());
  }

  @Test
  public void waitingListMistakes() {
    UnlockMulaahLandingActivity unlock = unlockScreen();
    tap(unlock, unlock.getString(R.string.join_waiting_list));
    WaitingListRequestActivity waiting = opened(unlock, WaitingListRequestActivity.class);
    requestAccess(waiting, "", "bo@example.com");
    assertTrue(dialogMessage().startsWith("You must enter your valid Full Name"));
    requestAccess(waiting, "Bo Tables", "bo@");
    assertTrue(dialogMessage().startsWith("You must enter a valid email"));
    // An entry placed before the request, so the server answers that this email is already on the
    // list.
    AppServer.waitingList.add(Map.of("email", "bo@example.com"));
    requestAccess(waiting, "Bo Tables", "bo@example.com");
    Await.until(() -> dialogMessage().endsWith("bo@example.com is already on the waiting list."));
    goOffline();
    // Offline, the new address is not added, so the list holds only the entry placed before.
    requestAccess(waiting, "Bo Tables", "bo@example.org");
    assertTrue(shows(waiting, waiting.getString(R.string.inter1)));
    assertEquals(1, AppServer.waitingList.size());
  }
}
