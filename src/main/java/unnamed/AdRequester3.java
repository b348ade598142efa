package unnamed;

import android.os.AsyncTask;

public final class AdRequester3 {

    /** Runs the request off the main thread, beside any others. */
    public static void executeTask(AdRequest task, String[] urls) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }

    /** GETs each tracking URL (an impression, click or close); a failed one is logged and the rest still go; AdTracker keeps the sent ones. */
    public static class AdRequest extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... urls) {
            for (String url : urls) {
                try {
                    AdRequester2.request(url, null, null, false);
                    AdTracker.getInstance().track(url);
                } catch (Exception e) {
                    AppLog.logError("tracking failed: " + url + " " + e);
                }
            }
            return null;
        }
    }
}
