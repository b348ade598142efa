package com.mobfox.sdk.utils;

import android.content.Context;
import android.util.Log;

import unnamed.DataWorkerThread;

/**
 * Stand-in for the MobFox SDK's DMPUtils (an ad service, not rebuilt here), which AdUtils calls by
 * reflection. Starting its service starts the DMP reporting loop, DataWorkerThread (the app's copy
 * of the SDK's worker), once; posting is left to that loop, so postDMPFromDMP only logs.
 */
public final class DMPUtils {
    private static DataWorkerThread worker;

    public static synchronized void startMobFoxServiceFromDMP(Context context, boolean testMode) {
        if (worker == null) {
            worker = new DataWorkerThread(context, testMode);
        }
        worker.startIfNew();
    }

    public static void postDMPFromDMP(Context context) {
        Log.d("DMPUtils", "the reporting loop posts the DMP data");
    }
}
