package com.belvovik.mobileads.ui;

import android.content.Context;
import android.widget.VideoView;

import com.belvovik.mobileads.VideoAdView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The video view of a video ad. Once started, its progress timer reads the position each second
 * and hands it to the ad's progress tracker; the player's events go to the ad's event listener.
 */
public class CustomVideoView extends VideoView {

    public Timer progressTimer;
    /**
     * The position the progress timer last read, in milliseconds.
     */
    public int currentPosition;
    private VideoAdView.VideoProgressTracker progressTracker;

    public CustomVideoView(Context context) {
        super(context);
    }

    public void setProgressTracker(VideoAdView.VideoProgressTracker progressTracker) {
        this.progressTracker = progressTracker;
    }

    public void setListener(VideoAdView.VideoEventListener listener) {
        setOnPreparedListener(listener);
        setOnCompletionListener(listener);
        setOnErrorListener(listener);
    }

    @Override
    public void start() {
        super.start();
        if (progressTimer == null && progressTracker != null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    currentPosition = getCurrentPosition();
                    progressTracker.onProgress(currentPosition);
                }
            }, 1000, 1000);
        }
    }

    /**
     * Stops playback; clearPosition also forgets the position.
     */
    public void release(boolean clearPosition) {
        stopPlayback();
        if (clearPosition) {
            currentPosition = 0;
        }
    }
}
