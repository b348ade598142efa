package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdHelper {


    /**
     * Gets whether user will limit ad tracking
     *
     * @param context context
     * @return <code>true</code> if user limit ad tracking,<br> <code>false</code> if not or could not get the info.
     */
    public static boolean isLimitAdTrackingEnabled2(Context context) {
        try {
            // Any failure, including the client refusing to run on the main thread, returns false,
            // so false does not prove tracking is allowed.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            return adInfo.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets advertising id string
     *
     * @param context context
     * @return the advertising id string,<br> null if not exists or could not get the info.
     */
    public static String getAdvertisingId(Context context) {
        try {
            // Must run off the main thread; otherwise the client throws and this returns null just
            // as for a missing id.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            return adInfo.getId();
        } catch (Exception e) {
            return null;
        }
    }
}
