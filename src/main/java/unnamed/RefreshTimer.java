/*
 * Calls a TickListener at a fixed rate on one background thread, and can pause and resume without
 * losing the part of the interval that had already passed. lastStartTime marks when the current
 * interval began and is updated on each tick. pause records lastStopTime, and start uses both
 * times to compute the remaining delay. cancel clears lastStartTime, so the next start waits the
 * full initial delay.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RefreshTimer {

    private final String tag = getClass().getSimpleName();

    private final long refreshIntervalMs;
    private final long initialDelayMs;
    final TickListener listener;
    volatile long lastStartTime = -1L;

    private ScheduledExecutorService executor;
    private long lastStopTime = -1L;

    public RefreshTimer(TickListener listener, int refresherIntervalMs) {
        // The first tick comes one full interval after start.
        this(listener, refresherIntervalMs, refresherIntervalMs);
    }

    private RefreshTimer(TickListener listener, long refreshIntervalMs, long initialDelayMs) {
        if (refreshIntervalMs <= 0) {
            throw new IllegalArgumentException("refresh rate is " + refreshIntervalMs
                    + " which is <= 0");
        }
        if (initialDelayMs < 0) {
            throw new IllegalArgumentException("initial delay " + initialDelayMs + " which is < 0");
        }
        // Gives pause and cancel an executor before the first start, which replaces it.
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.listener = listener;
        this.refreshIntervalMs = refreshIntervalMs;
        this.initialDelayMs = initialDelayMs;
    }

    public final void start() {
        long initalDelay;

        // A running timer, with a live executor and a positive start time, ignores further start
        // calls.
        if (lastStartTime <= 0 || executor.isShutdown()) {

            if (lastStartTime != -1L) {

                // resume with the time left of the interval that was paused
                initalDelay = refreshIntervalMs - (lastStopTime - lastStartTime);
            } else {

                initalDelay = initialDelayMs;
            }

            // Example: with a 30000 ms interval paused 12000 ms in, the delay is 18000.
            // lastStartTime is set 12000 ms in the past, so a later pause still measures from the
            // original start of the interval.
            lastStartTime = System.currentTimeMillis() - (refreshIntervalMs - initalDelay);

            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor thread; each tick restarts the interval measurement,
                    // and the field is volatile so that pause and start on other threads see the
                    // new value.
                    lastStartTime = System.currentTimeMillis();
                    listener.onTick();
                }
            }, initalDelay, refreshIntervalMs, TimeUnit.MILLISECONDS);
        }
    }

    public final void pause() {
        // shutdownNow prevents further ticks, though a tick already running may still finish.
        executor.shutdownNow();
        lastStopTime = System.currentTimeMillis();
    }

    public final void cancel() {
        executor.shutdownNow();
        // lastStopTime is kept; it is read only when a start follows a pause.
        lastStartTime = -1L;
    }

    public interface TickListener {
        void onTick();
    }
}
