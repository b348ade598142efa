/*
 * Runs the background reporting loop. The constructor builds three reporters, a receiver, a
 * session worker and the AdTracker, and run() starts them. It then waits an initial delay and
 * posts one combined JSON payload through ServerClient at each interval. Every send attempt, and
 * every send skipped because DMP reporting is off, resets all sources. Interrupting the thread
 * ends the loop, after which shutdown() sends a last payload and stops everything. The timing
 * fields are static, so every instance in the process shares them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.mobfox.sdk.dmp.BroadcastRecivers.BaseReceiver;
import com.mobfox.sdk.dmp.BroadcastRecivers.ScreenReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataWorkerThread extends Thread {
    /**
     * The first send waits three minutes. Test mode cuts this to 200 ms, and because the field is
     * static, the shorter delay also applies to later instances in the same process.
     */
    private static int initialDelayMillis = 3 * 60 * 1000;
    private static int intervalMillis = 30 * 60 * 1000;
    private static long currentIntervalMillis = 0L;
    private static long lastRunTime = 0L;
    /**
     * Kept out of the workers list because it is started only when enabled and can add two payload
     * entries.
     */
    SessionWorker sessionWorker;
    private Context context;
    private ArrayList<BaseWorker> workers;
    private ArrayList<BaseReceiver> receivers;
    private String deviceId;

    /**
     * Only the application context is kept. deviceId may be filled later by the asynchronous
     * callback in loadDeviceId(), so an early send can carry an empty id.
     */
    public DataWorkerThread(Context context, boolean testMode) {
        super("WorkerThread");
        this.context = context.getApplicationContext();
        if (testMode) {
            initialDelayMillis = 200;
        }
        currentIntervalMillis = intervalMillis;
        lastRunTime = System.currentTimeMillis();
        this.workers = new ArrayList<>();
        this.receivers = new ArrayList<>();
        this.deviceId = "";
        loadDeviceId();
        initComponents();
    }

    // True once more than the current interval has passed since the last send.
    private boolean isIntervalElapsed() {
        return lastRunTime + currentIntervalMillis < System.currentTimeMillis();
    }

    private void resetLastRunTime() {
        lastRunTime = System.currentTimeMillis();
    }

    /**
     * Each reporter is a thread with its own interval: 30 minutes for the group and DMP reporters,
     * one minute for crashes and 20 minutes for sessions.
     */
    private void initComponents() {
        GroupReporter groupReporter = new GroupReporter(context);
        DmpReporter dmpReporter = new DmpReporter(context);
        CrashReporter crashReporter = new CrashReporter(context);

        groupReporter.setInterval(30 * 60 * 1000L);
        dmpReporter.setInterval(30 * 60 * 1000L);
        crashReporter.setInterval(60 * 1000L);

        this.workers.add(groupReporter);
        this.workers.add(dmpReporter);
        this.workers.add(crashReporter);

        ScreenReceiver screenReceiver = new ScreenReceiver();
        this.receivers.add(screenReceiver);

        sessionWorker = new SessionWorker(context);
        sessionWorker.setInterval(20 * 60 * 1000L);

        AdTracker.getInstance().init(this.context);
    }

    private void startAll() {
        registerReceivers();
        startWorkers();
        startTrackerIfEnabled();
    }

    /**
     * One try covers the whole loop, so an exception from one receiver stops registration of every
     * receiver after it.
     */
    private void registerReceivers() {
        try {
            if (this.receivers == null || this.receivers.size() <= 0) return;

            for (int i = 0; i < this.receivers.size(); ++i) {
                if (this.receivers.get(i).h()) {
                    this.receivers.get(i).a();
                    this.context.registerReceiver(this.receivers.get(i), this.receivers.get(i).f());
                }
            }
        } catch (Exception e) {
            Log.d("WorkerThread", "Error in registerReceivers " + e.getLocalizedMessage());
        }
    }

    private void unregisterReceivers() {
        try {
            if (this.receivers == null || this.receivers.size() <= 0) return;

            for (int i = 0; i < this.receivers.size(); ++i) {
                if (this.receivers.get(i) != null && this.receivers.get(i).h()) {
                    this.context.unregisterReceiver(this.receivers.get(i));
                }
            }
        } catch (Exception e) {
            Log.d("WorkerThread", "Error in unregisterReceivers " + e.getLocalizedMessage());
        }
    }

    /**
     * Workers that are already alive are skipped, and the session worker additionally needs
     * isEnabled().
     */
    private void startWorkers() {
        for (int i = 0; i < this.workers.size(); ++i) {
            if (this.workers.get(i) != null && !this.workers.get(i).isAlive()) {
                this.workers.get(i).start();
            }
        }

        if (sessionWorker != null && sessionWorker.isEnabled() && !sessionWorker.isAlive()) {
            sessionWorker.start();
        }
    }

    private void stopWorkers() {
        int i;
        for (i = 0; this.workers != null && i < this.workers.size(); ++i) {
            if (this.workers.get(i) != null && this.workers.get(i).isAlive()) {
                this.workers.get(i).interrupt();
            }
        }

        if (sessionWorker != null && sessionWorker.isAlive()) {
            sessionWorker.interrupt();
        }
    }

    private void startTrackerIfEnabled() {
        if (AdTracker.getInstance() != null && AdTracker.getInstance().isEnabled(this.context)) {
            AdTracker.getInstance().startTracking(this.context);
        }
    }

    private void stopTracker() {
        if (AdTracker.getInstance() != null && AdTracker.getInstance().isEnabled(this.context)) {
            AdTracker.getInstance().stopTracking();
        }
    }

    private void sendDataToServer() {

        // When reporting is off, nothing is posted, but resetTrackers() still runs exactly as it
        // would after a send.
        if (!DeviceInfo.getInstance(context).isDmpReportingEnabled(this.context)) {
            resetTrackers();
            return;
        }

        try {

            Log.d("WorkerThread", "workerThread: sendDataToServer");
            // Both callbacks reset the sources, so a failed post is handled the same way as a
            // successful one.
            ServerClient.send(this.deviceId, buildPayload(), new ResponseListener() {

                @Override
                public void onComplete(int code, Object response, Map<String, List<String>> headers) {
                    Log.d("WorkerThread", "workerThread: onComplete");
                    resetTrackers();
                }

                @Override
                public void onError(Exception e) {
                    Log.d("WorkerThread", "workerThread: onError" + e.getLocalizedMessage());
                    resetTrackers();
                }
            });

        } catch (JSONException e) {
            // A JSONException from buildPayload() skips both the post and the reset, so the
            // sources are left untouched for the next attempt.
            e.printStackTrace();
        }
    }

    /**
     * deviceId is set only when the listener fires with a non-null id, which may happen after this
     * call returns.
     */
    private void loadDeviceId() {
        DeviceInfo.getInstance(context).fetchDeviceId(context, new DeviceInfo.AdIdListener() {
            @Override
            public void onIdReceived(String advertId) {
                if (advertId != null) {
                    deviceId = advertId;
                }
            }
        });
    }

    /**
     * Adds one entry per source that has data, under that source's own key, so a later source with
     * the same key overwrites an earlier one. If no source adds anything, the object stays "{}"
     * and app info is not attached.
     */
    private JSONObject buildPayload() throws JSONException {

        JSONObject deploaded = new JSONObject();

        int i;
        for (i = 0; i < this.workers.size(); ++i) {

            if (this.workers.get(i) != null && this.workers.get(i).hasData()) {
                deploaded.put(this.workers.get(i).getKey(), this.workers.get(i).getData());
            }

        }

        for (i = 0; i < this.receivers.size(); ++i) {
            if (this.receivers.get(i) != null && this.receivers.get(i).d()) {
                deploaded.put(this.receivers.get(i).b(), this.receivers.get(i).c());
            }
        }

        if (AdTracker.getInstance() != null && AdTracker.getInstance().hasData()) {
            deploaded.put(AdTracker.getInstance().getKey(), AdTracker.getInstance().getData());
        }

        if (sessionWorker.hasData()) {
            deploaded.put(sessionWorker.getKey(), sessionWorker.getData());
        }

        if (sessionWorker.hasSessionData()) {
            deploaded.put(sessionWorker.getSessionKey(), sessionWorker.getSessionData());
        }

        // App info is only attached when there is something else to report
        if (!deploaded.toString().equals("{}")) {
            AppInfoCollector collector = new AppInfoCollector(context);
            deploaded.put(collector.getKey(), collector.collectData());
        }

        return deploaded;
    }

    private void resetTrackers() {
        for (int i = 0; i < this.workers.size(); ++i) {
            this.workers.get(i).reset();
        }

        for (int i = 0; i < this.receivers.size(); ++i) {
            this.receivers.get(i).e();
        }

        sessionWorker.reset();
        sessionWorker.resetSession();
        AdTracker.getInstance().reset();
    }

    /**
     * Thread.start() throws on a second call, so the thread is started only while it is still in
     * the NEW state.
     */
    public void startIfNew() {
        if (this.getState() == State.NEW) {
            start();
        }
    }

    /**
     * Interruption is the only way the loop in run() ends; run() then calls shutdown() on this
     * thread.
     */
    public void stopThread() {
        interrupt();
    }

    /**
     * The final payload is built before receivers, workers and the tracker are stopped. Because
     * one try covers all four steps, a failure in one skips the steps after it.
     */
    public void shutdown() {
        try {
            sendDataToServer();
            unregisterReceivers();
            stopWorkers();
            stopTracker();
        } catch (Exception e) {
            Log.d("WorkerThread", "Error in shout down" + e.getLocalizedMessage());
        }
    }

    @Override
    public void run() {
        try {
            startAll();
            try {
                sleep(initialDelayMillis);
            } catch (InterruptedException e) {
                Log.d("Error", e.getLocalizedMessage());
                // Catching InterruptedException clears the interrupt flag, so setting it again is
                // what lets isInterrupted() end the loop. When this first sleep is interrupted,
                // one send still happens and then shutdown() follows.
                interrupt();
            }

            sendDataToServer();

            while (true) {
                while (!this.isInterrupted()) {
                    // Example: for a thread created at time T, the first check runs at about T+3
                    // min and fails. After a 30-minute sleep, T+33 min is past T+30 min, so data
                    // is sent and lastRunTime moves to now.
                    if (isIntervalElapsed()) {
                        sendDataToServer();
                        resetLastRunTime();
                    }

                    try {
                        sleep(intervalMillis);
                    } catch (InterruptedException e) {
                        Log.d("Error", e.getLocalizedMessage());
                        interrupt();
                    }
                }

                // The outer while(true) runs only once, because the break after shutdown() ends
                // run().
                this.shutdown();
                break;
            }
        } catch (Exception e) {
            // Any exception or error escaping the loop also triggers shutdown().
            this.shutdown();
            Log.d("WorkerThread", "Error in data thread " + e.getLocalizedMessage());
        } catch (Throwable e) {
            this.shutdown();
            Log.d("WorkerThread", "Error in data thread " + e.getLocalizedMessage());
        }

    }
}
