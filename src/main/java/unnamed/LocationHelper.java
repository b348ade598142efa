/*
 * Caches a best-known device location in static state and keeps it current with LocationManager
 * updates. getLastLocation is the entry point and does nothing unless coarse or fine location
 * permission is granted. It stores the context weakly and registers the shared listener the first
 * time and after any provider callback. If no update has arrived yet, it falls back to the
 * system's last known fix. The listener keeps the newer or more accurate fix, and on the first fix
 * it re-registers so that later updates are throttled.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

@SuppressLint("ResourceType")
public final class LocationHelper {

    private static LocationManager locationManager;
    private static Location lastLocation;
    private static WeakReference<Context> contextRef;
    /**
     * Starts true so the first getLastLocation registers for updates. Every provider callback sets
     * it again, which forces a re-registration on the next call.
     */
    private static boolean locationRequestPending = true;

    private static LocationListener locationListener = new LocationListener() {
        @Override
        public final void onLocationChanged(Location location) {
            if (location == null)
                return;
            // On the first fix, re-registering switches the minimum update time from 0 to 10
            // minutes, because lastLocation is now set.
            if (lastLocation == null) {
                lastLocation = location;
                Context ctx = contextRef.get();
                if (ctx != null) {
                    startLocationUpdates(ctx);
                }
            }
            // Replace the stored location if it is older than 40 seconds or not more accurate than the new one
            if (System.currentTimeMillis() - lastLocation.getTime() > 40000L || lastLocation.getAccuracy() >= location.getAccuracy())
                lastLocation = location;
            location.toString();
        }

        @Override
        public final void onProviderDisabled(String s) {
            locationRequestPending = true;
        }

        @Override
        public final void onProviderEnabled(String s) {
            locationRequestPending = true;
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
            locationRequestPending = true;
        }
    };


    public static void startLocationUpdates(final Context context) {
        if (DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Removing the old registration first keeps the single static listener from being
            // registered twice.
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // The requests run inside a Runnable handed to DeviceUtils.runOnUiThread. GPS needs
            // fine permission and network needs coarse permission. The minimum time is 0 until a
            // fix exists and 600000 ms after that, and the minimum distance is always 0.
            DeviceUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, lastLocation == null ? 0 : TimeUnit.MINUTES.toMillis(10), 0, locationListener); //The second parameter is the minimum time between updates (in millis)
                        }
                    }
                    if (DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, lastLocation == null ? 0 : TimeUnit.MINUTES.toMillis(10), 0, locationListener);
                        }
                    }
                }
            });
        }
    }

    public static Location getLastLocation(Context context) {
        if (DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                DeviceUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            contextRef = new WeakReference<>(context);
            if (locationManager == null || locationRequestPending) {
                locationRequestPending = false;
                startLocationUpdates(context);
            }
            // Used only while no update has arrived. getBestProvider with a default Criteria and
            // enabledOnly false may name a disabled provider, and that provider's last known fix
            // may be null.
            if (lastLocation == null)
                lastLocation = locationManager.getLastKnownLocation(locationManager.getBestProvider(new Criteria(), false));
            return lastLocation == null ? null : lastLocation;
        }
        return null;
    }

}
