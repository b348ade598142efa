package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdManager {

    /** Opens an ad's link outside the ad, in the app that handles it (the browser, a store). */
    public static void openUri(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            AppLog.logError("no app opens " + url);
        }
    }

    /** Tells the app's listener that the ad was closed (with whether it was shown) or clicked. */
    public static void notifyListener(AdEventListener listener, String id, String link, boolean closed, boolean wasShown) {
        if (listener == null) {
            return;
        }
        if (closed) {
            listener.onAdClosed(id, wasShown);
        } else {
            listener.onAdClicked(id);
        }
    }
}
