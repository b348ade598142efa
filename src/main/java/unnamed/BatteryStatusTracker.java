/*
 * Keeps the latest battery state as "ch" or "nch" plus the level, e.g. "ch,80". It gets this from
 * a receiver for battery-changed broadcasts that unregisters itself after its first delivery.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryStatusTracker {

    private static boolean registered = false;
    private static String batteryState = "";

    /**
     * Returns whatever the receiver last stored, so a call right after register can still see the
     * previous or initial value.
     */
    public static String getBatteryState() {
        return batteryState;
    }

    public static void register(Context context) {
        if (context == null) {
            return;
        }
        // The flag stops a second registration while one is pending; it goes back to false once
        // the receiver has fired, so the next call registers again and refreshes the value.
        if (!registered) {
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        registered = true;
    }

    // stores the battery state from the first broadcast, then unregisters itself
    private static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, so the stored level can read "-1".
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;

            batteryState = (isCharging ? "ch" : "nch") + "," + batteryLevel;

            if (context != null) {
                context.unregisterReceiver(batteryReceiver);
                registered = false;
            }
        }
    };
}
