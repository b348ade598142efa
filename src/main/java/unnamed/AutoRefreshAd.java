/*
 * Keeps an ad zone loaded and reloads it on a schedule. loadAd calls the inherited requestAd,
 * checks that the result is an AdData, stores it and reports it to the public listener. The ad's
 * own refreshInterval can rebuild the RefreshTimer whose ticks call loadAd again, so each load can
 * change the pace of the next. A timer runs only while refreshEnabled is true and refreshPaused is
 * false. Because refreshPaused starts true, resumeRefresh must be called before any timer starts.
 * All of this state is parcelled along with the zone id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class AutoRefreshAd extends AdRequester implements Parcelable, RefreshTimer.TickListener {

    public RefreshTimer refreshTimer;
    public AdData currentAd;
    public AdLoadListener listener;
    public boolean refreshPaused = true;
    /**
     * -1 means no interval has been set yet. setRefreshInterval ignores a value equal to the
     * current one, so repeating the interval keeps the running timer.
     */
    private int refreshInterval = -1;
    private boolean refreshEnabled = true;

    public AutoRefreshAd(String zoneId) {
        super(zoneId);
    }

    /**
     * CREATOR has already read the zone id, and the rest is read in writeToParcel's order.
     * setRefreshInterval runs while refreshPaused still holds its default true, so it only builds
     * the timer. For example, a stored 30 gives a 30000 ms timer, which is started at the end once
     * the restored flags show it enabled and unpaused. A stored -1 equals the default and leaves
     * refreshTimer null.
     */
    protected AutoRefreshAd(String zoneId, Parcel in) {
        this(zoneId);
        setRefreshInterval(in.readInt());
        refreshEnabled = in.readByte() != 0;
        currentAd = in.readParcelable(AdData.class.getClassLoader());
        refreshPaused = in.readByte() != 0;
        if (!refreshPaused && refreshEnabled && refreshTimer != null) {
            refreshTimer.start();
        }
    }

    public static final Creator<AutoRefreshAd> CREATOR = new Creator<AutoRefreshAd>() {
        @Override
        public AutoRefreshAd createFromParcel(Parcel in) {
            String zoneId = in.readString();
            return new AutoRefreshAd(zoneId, in);
        }

        @Override
        public AutoRefreshAd[] newArray(int size) {
            return new AutoRefreshAd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getZoneId());
        dest.writeInt(refreshInterval);
        dest.writeByte((byte) (refreshEnabled ? 1 : 0));
        dest.writeParcelable(currentAd, flags);
        dest.writeByte((byte) (refreshPaused ? 1 : 0));
    }

    @Override
    public void onTick() {
        loadAd();
    }


    /**
     * Zero clears refreshEnabled and cancels any timer, and leaves the stored interval unchanged.
     * Any other value cancels the old timer and replaces it with one of newValue seconds in
     * milliseconds (45 gives 45000), so two timers never tick together. The new timer starts only
     * when refreshing is enabled and not paused.
     */
    final void setRefreshInterval(int newValue) {
        new StringBuilder("[AUTO REFRESH] Set value to: ").append(newValue).append(" sec");
        if (refreshInterval == newValue) {
            return;
        }

        // A value of 0 disables refreshing
        if (newValue == 0) {
            if (!refreshEnabled) return;
            refreshEnabled = false;
            if (refreshEnabled && !refreshPaused && refreshTimer != null) {
                refreshTimer.start();
            } else if (!refreshEnabled && refreshTimer != null) {
                refreshTimer.cancel();
            }
        } else {
            refreshInterval = newValue;
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }

            refreshTimer = new RefreshTimer(this, newValue * 1000);
            if (refreshEnabled && !refreshPaused) {
                refreshTimer.start();
            }
        }


    }

    /**
     * Returns early when refresh is already running, so repeated calls never restart the timer.
     */
    public final void resumeRefresh() {
        if (!refreshPaused) return;
        refreshPaused = false;
        if (refreshTimer != null && refreshEnabled) {
            refreshTimer.start();
        }
    }

    public final void loadAd() {
        requestAd(new unnamed.AdLoadListener() {
            @Override
            public <T extends AdContent> void onAdLoaded(T ad) {
                // The response is not an ad markup
                if (ad.getAdType() != AdData.class) {
                    new StringBuilder("The loaded ad is of wrong type, expected ").append(AdData.class)
                            .append("received ").append(ad.getAdType());
                    Log.e("[Example_SDK]", "The loaded ad is of wrong type");
                    if (listener != null) {
                        listener.onAdFailed(AdError.INVALID_ZONE);
                    }
                    return;
                }

                currentAd = (AdData) ad;
                // A negative interval leaves the current schedule as it is, while zero disables
                // refreshing.
                if (currentAd.refreshInterval >= 0) {
                    setRefreshInterval(currentAd.refreshInterval);
                }

                // The ad is stored even when its content is null or empty, but in that case the
                // listener gets NO_AD instead of the ad.
                if (currentAd.content != null && !currentAd.content.isEmpty()) {
                    if (listener != null) {
                        listener.onAdLoaded(currentAd);
                    }
                } else {
                    if (listener != null) {
                        listener.onAdFailed(AdError.NO_AD);
                    }
                }
            }

            @Override
            public void onAdError(AdError error) {
                //Auto start a 1 minute refresh interval if an error occurred so that this ad will continue loading (even if the refresh interval was not set)
                if (refreshTimer == null) {
                    // A 60000 ms timer is created only when no timer exists yet, so a zone with no
                    // interval keeps retrying. An existing timer is kept as it is.
                    refreshTimer = new RefreshTimer(AutoRefreshAd.this, (int) TimeUnit.MINUTES.toMillis(1));
                    if (refreshEnabled && !refreshPaused) {
                        refreshTimer.start();
                    }
                }
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        });
    }

    public interface AdLoadListener {

        void onAdLoaded(AdData ad);

        void onAdFailed(AdError error);
    }

    public static final String TAG = AutoRefreshAd.class.getSimpleName();
}
