package com.mobfox.sdk.dmp.BroadcastRecivers;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Stand-in for the MobFox SDK's DMP receiver base (an ad service, not rebuilt here): a receiver that
 * keeps what it hears for the report. Called members only, under the names the code calls them
 * by: h whether it is on, a prepare, f its filter, d whether it has data, b its key, c its data,
 * e reset.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    public boolean h() {
        return true;
    }

    public void a() {
    }

    public abstract IntentFilter f();

    public abstract boolean d();

    public abstract String b();

    public abstract Object c();

    public abstract void e();
}
