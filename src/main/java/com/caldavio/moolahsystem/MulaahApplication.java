package com.caldavio.moolahsystem;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import unnamed.ActivityTracker;
import unnamed.SdkState;

/**
 * The application: it holds the analytics client every screen reports to, and tells the helpers
 * that need a context (ActivityTracker, the ad library's SdkState) about the app.
 */
public class MulaahApplication extends Application {
    public static final Companion Companion = new Companion();
    private static MulaahApplication instance;
    private MixpanelAPI mixpanel;

    public static final class Companion {
        public MulaahApplication getInstance() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityTracker.init(this);
        SdkState.initialize(this);
        mixpanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token), false);
        mixpanel.setServerURL(getString(R.string.analytics_url));
    }

    public MixpanelAPI getMixpanel() {
        return mixpanel;
    }
}
