/*
 * Reports whole-second MediaPlayer progress to subclasses through onProgress, using a Runnable
 * that reschedules itself on a Handler. The Runnable acts only while paused is false and
 * mediaPlayer is set, and pauseTracking removes any pending runs. release also drops the handler
 * and the Runnable, so an instance cannot be restarted after release.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;

public abstract class MediaProgressTracker {

    private Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public int lastReportedSecond = -1;
    public boolean paused = true;
    public Runnable progressRunnable = new Runnable() {
        private int position;
        private int delay;

        @Override
        public final void run() {
            if (!paused && mediaPlayer != null) {
                try {
                    position = mediaPlayer.getCurrentPosition();
                } catch (IllegalStateException ise) {
                    return;
                }
                // Before the first report, a position of zero or less reposts at once, so the
                // Runnable keeps polling until playback moves.
                if (lastReportedSecond == -1 && position <= 0) {
                    handler.post(this);
                    return;
                }
                // Rounds to the nearest second and schedules the next run at the following whole
                // second. A position of 2400 gives 2 and a 600 ms delay; 2600 gives 3 and a 1400
                // ms delay, which lands near 4000.
                lastReportedSecond = Math.round((float) position / 1000);
                delay = 1000 - (position - (lastReportedSecond * 1000));
                handler.postAtTime(this, SystemClock.uptimeMillis() + delay);
                onProgress(lastReportedSecond);
            }
        }
    };

    public abstract void onProgress(int progressInSeconds);

    public final void pauseTracking() {
        paused = true;
        handler.removeCallbacks(progressRunnable);
    }


    public final void release() {
        paused = true;
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }
        if (mediaPlayer != null) {

            mediaPlayer = null;
        }
        progressRunnable = null;
    }
}
