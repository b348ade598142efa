/*
 * Starts the app's launcher activity under Robolectric and records what it shows. It resolves the
 * MAIN/LAUNCHER activity through the package manager and builds and sets it up. It then pumps the
 * main looper for about two seconds so that posted replies are handled. Next it draws the window's
 * decor view into a bitmap and saves it as a PNG. Last, it walks the view tree and prints every
 * visible, non-empty text. Phone.installUsualApps runs before the activity starts, so the package
 * manager already lists those apps when the launcher reads them.
 */
package com.caldavio.moolahsystem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher activity named in AndroidManifest.xml, lets the stand-ins answer, draws its
 * window into a PNG and prints the texts that show. Not a test of its own (surefire does not pick
 * up the name); run through {@link StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreen {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Phone.installUsualApps();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
    // Class.forName loads the class named in the launch intent's component, and asSubclass throws
    // ClassCastException if that class is not an Activity.
    Class<? extends Activity> activityClass =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

    try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup()) {
      // the server's replies arrive on the main looper
      for (int i = 0; i < 40; i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      View decor = controller.get().getWindow().getDecorView();
      // The bitmap takes the decor's laid-out size; the qualifiers give a 360dp by 640dp screen at
      // xhdpi, two pixels per dp, so a full-width decor is 720 pixels wide.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));

      // The screenshot system property picks the path, which defaults to screen.png in the working
      // directory. Making the file absolute first means getParentFile returns a directory and not
      // null.
      File out = new File(System.getProperty("screenshot", "screen.png")).getAbsoluteFile();
      out.getParentFile().mkdirs();
      try (OutputStream stream = new FileOutputStream(out)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      System.out.println("Started " + activityClass.getName() + "; its window (" + bitmap.getWidth() + "x"
          + bitmap.getHeight() + ") is in " + out);
      System.out.println("Texts that show:");
      printTexts(decor);
    }
  }

  private static void printTexts(View view) {
    // isShown is false when this view or any ancestor is not visible, so a hidden branch is
    // skipped whole, together with all its children.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
