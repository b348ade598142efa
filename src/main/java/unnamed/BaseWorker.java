package unnamed;

import android.content.Context;

import org.json.JSONArray;

/**
 * A reporting worker of DataWorkerThread: a thread that takes a sample every interval until it is
 * interrupted, and keeps the samples under its key until a report resets them.
 */
public abstract class BaseWorker extends Thread {
    protected final Context context;
    private long interval;
    private JSONArray data = new JSONArray();

    protected BaseWorker(Context context) {
        this.context = context;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public abstract String getKey();

    /** What there is to report now, or null for nothing. */
    protected abstract Object sample();

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Object sample = sample();
                if (sample != null) {
                    synchronized (this) {
                        data.put(sample);
                    }
                }
                sleep(interval);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    public synchronized boolean hasData() {
        return data.length() > 0;
    }

    public synchronized Object getData() {
        return data;
    }

    public synchronized void reset() {
        data = new JSONArray();
    }
}
