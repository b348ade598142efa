/*
 * Robolectric tests of reporting to AdServer. Each test clears the request log, then sets off a
 * report in one of three ways: the service start in AdUtils, a DataWorkerThread run directly, or
 * an uncaught exception under CrashReporter2. InterstitialTest.await() then finds the request.
 * Entries read as "METHOD path body", so the JSON body is cut out after the prefix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.InterstitialTest.await;

import android.app.Application;

import com.belvovik.mobileads.AdServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting: DataWorkerThread's rounds and the crash handler, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AdServer.start();
        AdServer.received.clear();
    }

    @Test
    public void reportingRoundReachesTheServer() throws Exception {
        AdUtils.startMobFoxService(app, true);   // through the MobFox stand-in; test mode: the first round after 200 ms
        // Cutting past "POST /dmp " leaves only the JSON body of the report.
        final JSONObject report = new JSONObject(await("POST /dmp").substring("POST /dmp ".length()));
        final JSONObject data = report.getJSONObject("data");
        assertEquals(app.getPackageName(), data.getJSONObject("app").getString("package"));
        assertTrue(data.getJSONArray("dmp").getJSONObject(0).has("battery"));
    }

    @Test
    public void stoppedLoopEndsWithAFinalReportAndSendsNothingWhileReportingIsOff() throws Exception {
        final DataWorkerThread worker = new DataWorkerThread(app, true);
        worker.startIfNew();
        await("POST /dmp");
        worker.stopThread();
        worker.join(10000);
        assertFalse(worker.isAlive());
        // Two requests: the round that was awaited, plus the final report the loop sends when
        // stopped.
        assertEquals(2, AdServer.received.size());

        AdServer.received.clear();
        // With the DMP events flag saved as false, a worker that runs and stops sends nothing. The
        // 500 ms sleep outlasts the 200 ms first-round delay of test mode.
        DeviceInfo.getInstance(app).saveDmpEventsFlag(app, false);
        final DataWorkerThread off = new DataWorkerThread(app, true);
        off.startIfNew();
        Thread.sleep(500);
        off.stopThread();
        off.join(10000);
        assertFalse(off.isAlive());
        assertEquals(List.of(), AdServer.received);
    }

    @Test
    public void crashIsReportedAndHandedOn() throws Exception {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        // Order matters: CrashReporter2 is created after the recording handler is installed, so
        // that is the handler it hands the crash on to.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter2(app, app.getPackageName()));
        try {
            final Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            crashing.join(10000);
        } finally {
            // The earlier handler is restored even if the thread work throws.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The report is sent after the crashing thread ends, so it is awaited rather than read at
        // once.
        final JSONObject report = new JSONObject(await("POST /report").substring("POST /report ".length()));
        assertEquals("boom", report.getString("message"));
        assertTrue(report.getString("id").contains("ReportingTest"));
        // The original exception reached the recording handler unchanged after being reported.
        assertSame(IllegalStateException.class, handedOn.get(0).getClass());
    }
}
