/*
 * Stand-in for the Fabric SDK's entry point (io.fabric.sdk.android.Fabric, shortened to cig in the first
 * commit), which starts crash-reporting kits for a remote service that no registry here serves: with() keeps
 * the kits it is given and reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
