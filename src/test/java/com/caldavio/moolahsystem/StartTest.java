/*
 * Checks where MainActivity sends a user at launch, with the AppServer started before each test
 * and stopped after it. With no registration saved, MainActivity starts the welcome screen. With
 * register_status 1 and a uid in preferences, it shows the home pager and starts nothing.
 */
package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import com.caldavio.moolahsystem.server.AppServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PrefsHelper;

/** S1: the program's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void startServer() throws Exception {
    AppServer.start();
  }

  @After
  public void stopServer() {
    AppServer.stop();
  }

  @Test
  public void newUserIsSentToTheWelcomeScreen() {
    // No preferences are set here, so the launch sees no registered user.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MulaahWelcomeActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void registeredUserSeesTheHomePager() {
    AppServer.Account account = AppServer.addAccount("ada@example.com", "ada", "5550100", "secret1");
    // register_status 1 and the account's uid are the preferences that mark a registered user in
    // this test; Screens.home sets the same two.
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertTrue(activity.findViewById(R.id.homePage).isShown());
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
