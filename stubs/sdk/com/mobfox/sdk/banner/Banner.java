package com.mobfox.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the MobFox SDK's banner (an ad service, not rebuilt here): a plain view of the asked
 * size that "loads" at once, tells its listener, and reloads at the refresh rate while resumed.
 * Called members only, under the names the app calls them by. An empty inventory id has no fill.
 */
public class Banner extends TextView {
    /** The banner's listener: a loaded, a failed, b clicked, c no fill. */
    public interface a {
        void a(Banner banner);

        void a(Banner banner, Exception e);

        void b(Banner banner);

        void c(Banner banner);
    }

    private final String inventoryId;
    private final a listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = this::b;
    private int refreshSeconds;
    private boolean paused;

    public Banner(Context context, int width, int height, String inventoryId, a listener) {
        super(context);
        this.inventoryId = inventoryId;
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (width * density));
        setHeight((int) (height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        setTextColor(Color.WHITE);
        setOnClickListener(v -> listener.b(this));
    }

    /** Loads an ad. */
    public void b() {
        handler.removeCallbacks(reload);
        if (inventoryId == null || inventoryId.isEmpty()) {
            handler.post(() -> listener.c(this));
            return;
        }
        setText("Ad");
        handler.post(() -> listener.a(this));
        if (refreshSeconds > 0 && !paused) {
            handler.postDelayed(reload, refreshSeconds * 1000L);
        }
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
        handler.removeCallbacks(reload);
        if (seconds > 0 && !paused) {
            handler.postDelayed(reload, seconds * 1000L);
        }
    }

    /** Resumes the refresh. */
    public void e() {
        paused = false;
        setRefresh(refreshSeconds);
    }

    /** Pauses the refresh. */
    public void d() {
        paused = true;
        handler.removeCallbacks(reload);
    }
}
