/*
 * Registers one receiver for ACTION_CLOSE_SYSTEM_DIALOGS between start and stop. It turns the
 * broadcast's reason extra into listener calls: "homekey" calls onTriggered, "recentapps" calls
 * onReleased, and other reasons are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Watches the system keys a launcher answers to: the system closes its dialogs with the reason
 * "homekey" when the home key is pressed, and "recentapps" for the recent-apps key.
 */
public class CatalogLoader {
    private static final String EXTRA_REASON = "reason";
    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    /**
     * Read on each broadcast, so it can be set or replaced after start; while it is null,
     * broadcasts are dropped.
     */
    private OnboardingListener listener;
    private BroadcastReceiver receiver;

    public CatalogLoader(Context context) {
        this.context = context;
    }

    public void setListener(OnboardingListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A second start keeps the first receiver, so one stop is enough to unregister.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(EXTRA_REASON);
                if (listener == null || reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    listener.onTriggered();
                } else if (reason.equals("recentapps")) {
                    listener.onReleased();
                }
            }
        };
        // Exported because the broadcast comes from the system.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so a later start registers again and a repeated stop does nothing.
            receiver = null;
        }
    }
}
