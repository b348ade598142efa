package com.caldavio.moolahsystem;

import com.caldavio.moolahsystem.server.AppServer;
import com.caldavio.moolahsystem.server.UpdateServer;
import java.io.IOException;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** "Start the program": runs {@link AppScreen} in a Robolectric sandbox, outside the test suite. */
public final class StartApp {
  private StartApp() {}

  public static void main(String[] args) throws IOException {
    AppServer.start();
    UpdateServer.start();
    UpdateServer.publishApp("com.caldavio.moolahsystem", "1.0");   // the store lists the installed version
    Result result = new JUnitCore().run(AppScreen.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
