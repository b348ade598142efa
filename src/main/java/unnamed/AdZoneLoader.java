/*
 * Loads one ad for a zone on an AsyncTask and reports to the listener on the main thread. zoneId
 * must be set and zoneSet made true before execute, or the background step throws. A VAST document
 * cached on disk for the zone is served first. Otherwise the zone's cached files are deleted, the
 * zone is requested from the server, and a fresh VAST result is cached for next time. The context
 * is held weakly, so if it has been collected the load ends with no result.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.belvovik.mobileads.VideoAdView;

import java.io.File;
import java.lang.ref.WeakReference;

public final class AdZoneLoader extends AsyncTask {
    public static final String LOG_TAG = AdZoneLoader.class.getSimpleName();
    /**
     * A weak reference, so the running task does not keep the context reachable.
     */
    private WeakReference<Context> contextRef;
    public AdLoadListener listener;
    public String zoneId;
    public boolean zoneSet = false;

    public AdZoneLoader(Context paramContext) {
        this.contextRef = new WeakReference<>(paramContext);
    }

    private AdResponse2<?> loadAd() {
        VastAd2 vastAd2;
        // Cancellation is checked here and again before the network call and after it, so a
        // cancelled task stops before its next costly step.
        if (isCancelled())
            return null;
        if (!this.zoneSet)
            throw new IllegalStateException("Zone ID has not been set up yet.");
        Context context = this.contextRef.get();
        if (context == null)
            return null;
        // Serve a VAST response cached on disk for this zone, if there is one.
        try {
            if (VideoAdView.hasCachedVast(this.zoneId, context)) {
                // The cache file is the zone id plus "vst" in the temp directory; zone "42" uses
                // "42vst".
                File file = new File(FileUtils.getTempDirectory(context), this.zoneId + "vst");
                if (file.exists()) {
                    Class<VastAd2> clazz = VastAd2.class;
                    String str = FileUtils.readFileToString(file);
                    vastAd2 = AdResponse2.parseBody(clazz, str);
                    // The cached VAST is wrapped in a synthetic 200 response, so it passes the
                    // success check in onPostExecute.
                    HttpResponse httpResponse1 = new HttpResponse(str);
                    AdResponse2 adResponse21 = new AdResponse2(httpResponse1, (AdContent) vastAd2, null);
                    return adResponse21;
                }
            }
        } catch (Exception exception) {
        }
        try {
            if (isCancelled())
                return null;
            VideoAdView.deleteCachedFiles(this.zoneId, context);
            // Stores the context that AdParams needs before the zone parameters are built.
            AdRequester2.getInstance(context);
            AdResponse2 adResponse2 = AdResponse2.parseResponse(AdRequester2.requestZone(this.zoneId));
            if (isCancelled() || adResponse2 == null)
                return null;
            if (adResponse2.body instanceof VastAd2)
                VideoAdView.cacheVast(this.zoneId, (VastAd2) adResponse2.body, adResponse2.response.body, context);
            return (AdResponse2<?>) adResponse2;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    protected final Object doInBackground(Object[] paramArrayOfObject) {
        return loadAd();
    }

    /**
     * Removes the zone's cached files when the task is cancelled, if the context still exists.
     */
    protected final void onCancelled() {
        super.onCancelled();
        Context context = this.contextRef.get();
        if (context != null)
            VideoAdView.deleteCachedFiles(this.zoneId, context);
    }

    /**
     * A null result is reported as NETWORK_FAILURE, a result with an error is mapped through
     * AdRequester.toError, and a clean success reaches onAdLoaded unless the task was cancelled.
     */
    protected final void onPostExecute(Object paramObject) {
        AdResponse2<?> adResponse2 = (AdResponse2<?>) paramObject;
        if (adResponse2 == null) {
            if (this.listener != null)
                this.listener.onAdError(AdError.NETWORK_FAILURE);
            return;
        }
        boolean bool = false;
        if (adResponse2.error == null && adResponse2.response != null && adResponse2.response.isSuccess())
            bool = true;
        if (!bool) {
            StringBuilder stringBuilder = new StringBuilder("Result returned with error: ");
            stringBuilder.append(adResponse2.error.message);
            if (this.listener != null)
                this.listener.onAdError(AdRequester.toError(adResponse2.error.cause));
            return;
        }
        if (isCancelled())
            return;
        if (this.listener != null)
            this.listener.onAdLoaded((AdContent) ((AdResponse2) adResponse2).body);
    }
}
