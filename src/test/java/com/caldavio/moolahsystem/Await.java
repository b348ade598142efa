/*
 * Lets a test wait for work posted to the main looper. It idles the looper once, then polls the
 * condition every 20 ms with an idle after each sleep, and fails the test after 30 seconds.
 * Passing () -> true gives a single idle that flushes whatever has been posted.
 */
package com.caldavio.moolahsystem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Test support: runs the main looper until the stand-ins' replies have been handled. */
public final class Await {
  private Await() {}

  public static void until(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30_000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
