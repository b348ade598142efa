package com.belvovik.mobileads;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.belvovik.mobileads.ui.CustomVideoView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import unnamed.FileUtils;
import unnamed.VastAd2;
import unnamed.VastExtension;

/**
 * A video ad: a CustomVideoView that plays the zone's cached video. Its static members keep that
 * cache: the VAST text (zone + "vst") and the video (zone + "vd") in FileUtils' temp directory,
 * the video's source link (zone + "vd") and the time it was cached (zone + "tm") in the
 * PREFERENCES_NAME preferences.
 */
public final class VideoAdView extends FrameLayout {

    static final String PREFERENCES_NAME = "BelvovikVideoCache";

    String sourceUrl;
    VastAd2 vast;
    CustomVideoView videoView;
    /**
     * Set once the video may be closed: past the linear's skip offset, at its end, or on an error.
     */
    boolean closeAllowed;
    VideoAdViewListener listener;
    Handler handler = new Handler(Looper.getMainLooper());

    VideoAdView(Context context) {
        super(context);
        videoView = new CustomVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True while the zone's video is cached and less than an hour old.
     */
    public static boolean hasCachedVast(String zone, Context context) {
        final long cachedAt = preferences(context).getLong(zone + "tm", -1L);
        return cachedAt != -1L && System.currentTimeMillis() <= cachedAt + 3600000L
                && new File(FileUtils.getTempDirectory(context), zone + "vd").exists();
    }

    /**
     * Caches the VAST text and downloads the video of its first media file. Runs off the main
     * thread.
     */
    public static void cacheVast(String zone, VastAd2 vast, String xml, Context context) throws IOException {
        final File dir = FileUtils.getTempDirectory(context);
        final String source = vast.linear.mediaFiles[0].url;
        FileUtils.copyStream(new ByteArrayInputStream(xml.getBytes("UTF-8")), new FileOutputStream(new File(dir, zone + "vst")));
        FileUtils.copyStream(new URL(source).openStream(), new FileOutputStream(new File(dir, zone + "vd")));
        preferences(context).edit().putString(zone + "vd", source).putLong(zone + "tm", System.currentTimeMillis()).apply();
    }

    public static void deleteCachedFiles(String zone, Context context) {
        final File dir = FileUtils.getTempDirectory(context);
        new File(dir, zone + "vst").delete();
        new File(dir, zone + "vd").delete();
        preferences(context).edit().remove(zone + "vd").remove(zone + "tm").apply();
    }

    void setIsControlsVisible(boolean visible) {
        videoView.setMediaController(visible ? new MediaController(getContext()) : null);
    }

    void setListener(VideoAdViewListener listener) {
        this.listener = listener;
    }

    VastExtension getReward() {
        return vast.extension;
    }

    boolean hasPostRoll() {
        return vast.hasRewardedVideo() && vast.extension.postRollMessageOn;
    }

    void start() {
        if (listener != null) {
            listener.onVideoLoading();
        }
        videoView.start();
    }

    void stop() {
        videoView.pause();
    }

    /**
     * Receives the video's position from the video view's progress timer: past the linear's skip
     * offset the ad may be closed.
     */
    public static final class VideoProgressTracker {
        private final VideoAdView adView;

        VideoProgressTracker(VideoAdView adView) {
            this.adView = adView;
        }

        /**
         * Runs on the progress timer's thread; the flag is set on the main thread.
         */
        public void onProgress(int positionMs) {
            final Handler handler = adView.handler;
            final int skipOffset = adView.vast.linear.skipOffset;
            if (handler != null && skipOffset >= 0 && positionMs >= skipOffset) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adView.closeAllowed = true;
                    }
                });
            }
        }
    }

    /**
     * Turns the video view's player events into the ad's: ready and started once prepared,
     * completed at the end, and a close request on an error.
     */
    public static final class VideoEventListener implements MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        private final VideoAdView adView;

        VideoEventListener(VideoAdView adView) {
            this.adView = adView;
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            if (adView.listener != null) {
                adView.listener.onVideoReady();
                adView.listener.onVideoStarted();
            }
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            adView.closeAllowed = true;
            if (adView.listener != null) {
                adView.listener.onVideoCompleted();
            }
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            adView.closeAllowed = true;
            if (adView.listener != null) {
                adView.listener.onCloseRequested();
            }
            return true;
        }
    }

    interface VideoAdViewListener {
        void onVideoReady();

        void onVideoLoading();

        void onCloseRequested();

        void onVideoStarted();

        void onVideoCompleted();
    }
}
