package com.caldavio.moolahsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldavio.moolahsystem.server.AppServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

/** Test support: the home screen of a registered user, and the screens it opens as a user taps them. */
public final class Screens {
  private Screens() {}

  /** A user with 1200 coins on the server stand-in. */
  public static AppServer.Account account() {
    AppServer.Account account = AppServer.addAccount("ada@example.com", "ada", "5550100123", "secret1");
    account.coins = 1200;
    return account;
  }

  /** This registered user on the home screen, its coin balance fetched from the server. */
  public static MainActivity home(AppServer.Account account) {
    Context context = RuntimeEnvironment.getApplication();
    PrefsHelper.putInt(context, "register_status", 1);
    PrefsHelper.putString(context, "uid", account.userId);
    PrefsHelper.putString(context, "email", account.email);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    Await.until(() -> PrefsHelper.getInt(context, PrefKeys.MULAAH_SCORE, 0) == (int) account.coins);
    shadowOf(home).clearNextStartedActivities();
    return home;
  }

  /** Taps the view with this text that answers a tap (itself, or the menu row or box it is in). */
  public static void tap(Activity activity, String text) {
    View view = find(activity.getWindow().getDecorView(), text);
    assertNotNull("nothing with " + text + " answers a tap", view);
    view.performClick();
    Await.until(() -> true);
  }

  /** The activity the last tap asked for, checked by class, then started with that intent. */
  public static <T extends Activity> T opened(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("nothing was opened", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The message of the dialog shown last. */
  public static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no dialog", dialog);
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      for (Object tapped = view; tapped instanceof View; tapped = ((View) tapped).getParent()) {
        if (((View) tapped).hasOnClickListeners()) {
          return (View) tapped;
        }
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
