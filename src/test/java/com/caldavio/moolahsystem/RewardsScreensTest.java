/*
 * Opens the wallet, rewards, cash-out, Mcodes, feedback, tutorial and donations screens the way a
 * user reaches them, mostly through Screens.home and taps on visible text. Each test checks what a
 * screen loads, sends to the AppServer or shows in a dialog. The server and a 1200-coin account
 * are set up before each test, and the server is stopped after it. Screens that return results are
 * driven by hand: the test reads the started intent, builds the next activity from it and hands
 * its result back with receiveResult.
 */
package com.caldavio.moolahsystem;

import static com.caldavio.moolahsystem.Screens.dialogMessage;
import static com.caldavio.moolahsystem.Screens.opened;
import static com.caldavio.moolahsystem.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import com.caldavio.moolahsystem.server.AppServer;
import com.caldavio.moolahsystem.wallet.WalletActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, rewards and PayPal cash-out, Mcodes, feedback, tutorial and donations screens. */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreensTest {
  private AppServer.Account account;
  private MainActivity home;

  @Before
  public void startServer() throws Exception {
    AppServer.start();
    account = Screens.account();
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  /**
   * Opens the home screen for the account and taps the entry whose text is the given string
   * resource. It then checks the class of the activity that tap started and builds that activity.
   */
  private <T extends Activity> T openFromMenu(int label, Class<T> type) {
    home = Screens.home(account);
    tap(home, home.getString(label));
    return opened(home, type);
  }

  @Test
  public void walletShowsThePageTheServerGives() {
    // This is the wallet page address the account carries; the test waits until the WebView has
    // loaded exactly this address.
    account.walletUrl = "http://127.0.0.1:8089/wallet/" + account.userId;

    WalletActivity wallet = openFromMenu(R.string.menu_wallet, WalletActivity.class);

    WebView page = wallet.findViewById(R.id.mulaah_wallet_webview);
    Await.until(() -> account.walletUrl.equals(shadowOf(page).getLastLoadedUrl()));
  }

  @Test
  public void walletRefusedOrUnreachableShowsItsDialog() {
    WalletActivity wallet = openFromMenu(R.string.menu_wallet, WalletActivity.class);
    // Here the account gets no walletUrl, and the screen shows the no-access dialog instead of a
    // page.
    Await.until(() -> dialogMessage().equals("You don't currently have access to the Acme Rewards Wallet."));

    // With the server stopped, a wallet screen rebuilt from the same intent cannot reach it, so it
    // shows the issue dialog and loads no URL.
    AppServer.stop();
    wallet = Robolectric.buildActivity(WalletActivity.class, wallet.getIntent()).setup().get();
    Await.until(() -> dialogMessage().startsWith("There was an issue accessing"));
    assertNull(shadowOf((WebView) wallet.findViewById(R.id.mulaah_wallet_webview)).getLastLoadedUrl());
  }

  /** Rewards, then PayPal: a new email and the cash-out, each confirmed with the account's password. */
  @Test
  public void payPalCashOutFromTheRewardsPage() {
    MulaahRewardsActivity rewards = openFromMenu(R.string.menu_rewards, MulaahRewardsActivity.class);
    // The 1200 coins set by Screens.account appear as "You have 1200 M".
    assertEquals("You have 1200 M", ((TextView) rewards.findViewById(R.id.rewards_balance)).getText().toString());
    tap(rewards, rewards.getString(R.string.rewards_paypal_button));
    PayPalCashoutActivity payPal = opened(rewards, PayPalCashoutActivity.class);
    // The intent sent for a result is kept, so the cash-out screen's answer can later be delivered
    // back to rewards with it.
    Intent toPayPal = shadowOf(rewards).getNextStartedActivityForResult().intent;

    tap(payPal, payPal.getString(R.string.paypal_edit_button));
    ((EditText) payPal.findViewById(R.id.edit_pay_pal_email_editText)).setText("ada.pay@example.com");
    tap(payPal, payPal.getString(R.string.paypal_confirm_button));
    // Changing the email asks for the password under request code 2; once that answer is handed
    // back, the verified email shows the new address.
    assertEquals("Enter your password to make ada.pay@example.com your PayPal email.", confirmPassword(payPal, "secret1", 2));
    assertEquals("ada.pay@example.com", ((TextView) payPal.findViewById(R.id.verified_pay_pal_email)).getText().toString());

    ((CheckBox) payPal.findViewById(R.id.andWonderCheckBox)).setChecked(true);
    tap(payPal, payPal.getString(R.string.paypal_submit_button));
    // The cash-out uses request code 1 and quotes the full 1200 M balance; the cash-out screen
    // then finishes with result cashout_complete.
    assertEquals("Enter your password to cash out 1200 M to ada.pay@example.com.", confirmPassword(payPal, "secret1", 1));
    assertTrue(payPal.isFinishing());
    assertEquals("cashout_complete", shadowOf(payPal).getResultIntent().getStringExtra("result"));

    shadowOf(rewards).receiveResult(toPayPal, Activity.RESULT_OK, shadowOf(payPal).getResultIntent());
    assertTrue(rewards.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(rewards).getResultCode());
  }

  /** Enters the password on the screen PayPal opened for this request, hands its answer back and returns the screen's message. */
  private String confirmPassword(PayPalCashoutActivity payPal, String password, int requestCode) {
    // The test checks that the password screen was started for the expected request code, so the
    // email change and the cash-out cannot be confused.
    IntentForResult request = shadowOf(payPal).getNextStartedActivityForResult();
    assertEquals(requestCode, request.requestCode);
    EnterPasswordViewActivity check = Robolectric.buildActivity(EnterPasswordViewActivity.class, request.intent).setup().get();
    String message = ((TextView) check.findViewById(R.id.password_verify_message)).getText().toString();
    ((EditText) check.findViewById(R.id.password_edittext)).setText(password);
    tap(check, check.getString(R.string.password_submit_button));
    // Finishing is awaited rather than checked at once; the password screen's result code and
    // intent are then delivered to the cash-out screen as if the system had returned them.
    Await.until(check::isFinishing);
    shadowOf(payPal).receiveResult(request.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    return message;
  }

  @Test
  public void payPalMistakesShowTheirMessages() {
    // The cash-out screen is started directly, with only the UID and user_acct_email extras.
    Intent intent = new Intent().putExtra("com.caldavio.moolahsystem.UID", account.userId)
        .putExtra("user_acct_email", account.email);
    PayPalCashoutActivity payPal = Robolectric.buildActivity(PayPalCashoutActivity.class, intent).setup().get();

    // Submitting before the disclaimer box is ticked is refused first; then "ada.pay" is refused
    // as an email and no screen is opened.
    tap(payPal, payPal.getString(R.string.paypal_submit_button));
    assertTrue(dialogMessage().startsWith("You must read the disclaimer"));
    tap(payPal, payPal.getString(R.string.paypal_edit_button));
    ((EditText) payPal.findViewById(R.id.edit_pay_pal_email_editText)).setText("ada.pay");
    tap(payPal, payPal.getString(R.string.paypal_confirm_button));
    assertTrue(dialogMessage().startsWith("You must enter a valid email"));
    assertNull(shadowOf(payPal).getNextStartedActivity());

    ((EditText) payPal.findViewById(R.id.edit_pay_pal_email_editText)).setText("ada.pay@example.com");
    tap(payPal, payPal.getString(R.string.paypal_confirm_button));
    EnterPasswordViewActivity check = opened(payPal, EnterPasswordViewActivity.class);
    // An empty password is refused at once; a wrong one is refused only after waiting, and the
    // password screen stays open.
    tap(check, check.getString(R.string.password_submit_button));
    assertEquals(check.getString(R.string.password_required), dialogMessage());
    ((EditText) check.findViewById(R.id.password_edittext)).setText("wrong1");
    tap(check, check.getString(R.string.password_submit_button));
    Await.until(() -> dialogMessage().equals(check.getString(R.string.password_wrong)));
    assertFalse(check.isFinishing());
  }

  @Test
  public void mcodesOpenFromTheMenuWithTheUser() {
    home = Screens.home(account);
    home.findViewById(R.id.mcodesBar).performClick();
    // Mcodes opens for a result with request code 8 and the user's id in the UID extra; building
    // it shows the screen can start from that intent.
    IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(McodeActivity.class.getName(), request.intent.getComponent().getClassName());
    assertEquals(account.userId, request.intent.getStringExtra("com.caldavio.moolahsystem.UID"));
    assertEquals(8, request.requestCode);
    Robolectric.buildActivity(McodeActivity.class, request.intent).setup();
  }

  @Test
  public void feedbackReachesTheServer() {
    home = Screens.home(account);
    home.findViewById(R.id.feedbackBar).performClick();
    SendFeedbackActivity feedback = opened(home, SendFeedbackActivity.class);
    EditText text = feedback.findViewById(R.id.feedbackEditText);

    feedback.findViewById(R.id.SubmitFbBtn).performClick();
    assertEquals("You must enter some text to submit feedback!", dialogMessage());

    text.setText("Dark theme & bigger icons: 1+1=2");
    feedback.findViewById(R.id.SubmitFbBtn).performClick();
    // The server must keep the text exactly, including its &, + and = characters, under the user's
    // id.
    Await.until(() -> AppServer.feedback.size() == 1);
    Map<String, String> sent = AppServer.feedback.get(0);
    assertEquals(account.userId, sent.get("user_id"));
    assertEquals("Dark theme & bigger icons: 1+1=2", sent.get("feedback"));
    Await.until(() -> dialogMessage().startsWith("Your feedback was submitted successfully!"));
    assertEquals("", text.getText().toString());

    // closed while the next one is on its way: its reply shows nothing on the closed screen
    Dialog shown = ShadowDialog.getLatestDialog();
    text.setText("More widgets");
    feedback.findViewById(R.id.SubmitFbBtn).performClick();
    feedback.findViewById(R.id.mulaah_plus_lo).performClick();
    Await.until(() -> AppServer.feedback.size() == 2);
    // The test waits a further second after the server has the second text, giving its reply time
    // to arrive; the latest dialog must still be the one from the first submission.
    long replied = System.currentTimeMillis() + 1000;
    Await.until(() -> System.currentTimeMillis() > replied);
    assertSame(shown, ShadowDialog.getLatestDialog());
  }

  @Test
  public void tutorialPagesFromTheWelcomeScreen() {
    // An unregistered start goes to the welcome screen, whose learn-more link opens the tutorial.
    MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
    MulaahWelcomeActivity welcome = opened(start, MulaahWelcomeActivity.class);
    welcome.findViewById(R.id.learn_more).performClick();
    MulaahTutorialActivity tutorial = opened(welcome, MulaahTutorialActivity.class);

    String next = tutorial.getString(R.string.tutorial_next_button);
    tap(tutorial, next);
    // Each tap on next shows the following page and hides the one before; the tap made on the
    // third page finishes the tutorial.
    assertTrue(tutorial.findViewById(R.id.page_2).isShown());
    assertFalse(tutorial.findViewById(R.id.page_1).isShown());
    tap(tutorial, next);
    assertTrue(tutorial.findViewById(R.id.page_3).isShown());
    assertFalse(tutorial.isFinishing());
    tap(tutorial, next);
    assertTrue(tutorial.isFinishing());
  }

  @Test
  public void donationsKeepOneCharityChosen() {
    DonationsActivity donations = openFromMenu(R.string.menu_donations, DonationsActivity.class);
    // After two charities are tapped in turn, the first row's checkbox must be unchecked.
    tap(donations, donations.getString(R.string.amission));
    tap(donations, donations.getString(R.string.chouse));
    CheckBox first = (CheckBox) ((android.view.ViewGroup) donations.findViewById(R.id.choices_container)).getChildAt(0)
        .findViewById(R.id.checkBox);
    assertFalse(first.isChecked());

    tap(donations, donations.getString(R.string.donation_button));
    assertTrue(dialogMessage().startsWith("Users who are in the giving spirit"));
  }
}
