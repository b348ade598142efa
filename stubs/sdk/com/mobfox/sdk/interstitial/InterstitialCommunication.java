package com.mobfox.sdk.interstitial;

import android.util.Log;

/**
 * Stand-in for the MobFox SDK's InterstitialCommunication (an ad service, not rebuilt here), which
 * AdUtils calls by reflection: a failed interstitial's message is logged.
 */
public final class InterstitialCommunication {
    public static void CallInterFailed(String message) {
        Log.w("InterstitialCommunication", "interstitial failed: " + message);
    }
}
