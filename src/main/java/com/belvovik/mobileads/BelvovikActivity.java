package com.belvovik.mobileads;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvovik.mobileads.ui.CustomVideoView;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.AdContent;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AppResources;
import unnamed.FileUtils;
import unnamed.FontManager;
import unnamed.ImageLoader;
import unnamed.ResultCallback;
import unnamed.TextAd;
import unnamed.VastAd2;
import unnamed.VastExtension;
import unnamed.VideoRequester;

/**
 * Activity in which the ad is displayed
 */
public final class BelvovikActivity extends AppCompatActivity implements View.OnClickListener {

    static final String TAG = "BelvovikActivity";

    private String zoneTag;

    /**
     * Flag to indicate if there is already an instance of an BelvovikActivity
     */
    private static boolean isActive;

    /**
     * Flags passed to the browser used to open external links when the ad is clicked.
     */
    static int browserFlags;

    static AdListener adListener;
    static ResultCallback trackingListener;
    AdContent ad;

    /**
     * Holds the ad that is displayed
     */
    View adView;

    /**
     * Close button of the interstitial
     */
    View closeButton;

    /**
     * The time when the ad was shown. Used to determine a valid moment when the activity can be
     * closed.
     */
    private long shownAtMillis = -1;

    private boolean postRollShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mark that an ad activity is active
        isActive = true;

        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // handle fullscreen
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Before Jelly Bean only the window flag can hide the status bar; later versions use
            // the system UI visibility flag and also hide the action bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

            // hide the action bar
            final ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        setContentView(AppResources.layout.interstitial);

        // set the close button and add a listener
        closeButton = findViewById(AppResources.id.closeButton);
        closeButton.setOnClickListener(this);

        // With no zone tag extra, the string concatenations below still build keys and file names,
        // prefixed with "null".
        zoneTag =  getIntent().getStringExtra("com.belvovik.mobileads.AbstractAd.AD_ZONE_TAG");

        // The ad is looked up under the simple class name of AdContent, so the sender must use the
        // same key.
        ad = getIntent().getParcelableExtra(AdContent.class.getSimpleName());


        // decide which ad type it is to display the appropriate view
        if (ad instanceof TextAd) {
            // create a banner view
            final BelvovikAdView adView = new BelvovikAdView(this, new BelvovikAdView.AdViewListener() {
                @Override
                public void onAdShown() {
                    // show the close button after a 1.5 sec delay
                    closeButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, 1500);

                    if (adListener != null) {
                        adListener.onShown();
                    }
                }

                @Override
                public String onUrlClicked(String url) {
                    /**
                     * use the configured browser flags to open a clicked url in an external browser
                     */
                    if (BelvovikBrowser.isBrowserUrl(url)) {
                        // The browser is configured with no extra state before each external open,
                        // using the same flags.
                        BelvovikBrowser.configure(null, browserFlags);
                        BelvovikBrowser.openInBrowser(BelvovikActivity.this, url, browserFlags);
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    } else if (BelvovikBrowser.isExternalUrl(url)) {
                        BelvovikBrowser.openExternal(BelvovikActivity.this, url);
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    return null;
                }
            });
            adView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // add the ad view in the layout
            showInContainer(adView);
            this.adView = adView;

            // load the banner
            adView.loadAd(((TextAd) ad).value);

        } else if (ad instanceof VastAd2) {
            // create a video ad view
            try {
                final VideoAdView adView = new VideoAdView(this);

                // restore the cached video and its VAST tag for this zone
                final SharedPreferences preferences = adView.getContext().getApplicationContext()
                        .getSharedPreferences(VideoAdView.PREFERENCES_NAME, Context.MODE_PRIVATE);
                // The preference keys (zoneTag + "vd", zoneTag + "tm") and file names (zoneTag +
                // "vst", zoneTag + "vd") must match what the caching side writes for this zone.
                final String source = preferences.getString(zoneTag + "vd", null);
                final long cachedAt = preferences.getLong(zoneTag + "tm", -1L);
                // A missing timestamp deletes the zone's cached files. Every IOException here ends
                // in the catch below, which reports REQUEST_FAILED.
                if (cachedAt == -1L) {
                    VideoAdView.deleteCachedFiles(zoneTag, adView.getContext());
                    throw new IOException("Cached video file timestamp was not found. Deleting files.");
                }
                // the cached video is valid for one hour
                if (System.currentTimeMillis() > cachedAt + 3600000L) {
                    VideoAdView.deleteCachedFiles(zoneTag, adView.getContext());
                    throw new IOException("Cached video is out of date. Deleting files.");
                }
                // Unlike the two checks above, a missing source link fails without deleting the
                // cached files.
                if (TextUtils.isEmpty(source)) {
                    throw new IOException("Cached video source link not found");
                }
                adView.sourceUrl = source;

                final File cacheDir = FileUtils.getTempDirectory(adView.getContext());
                if (!cacheDir.exists()) {
                    throw new IOException("Cached directory not found");
                }
                final File vastFile = new File(cacheDir, zoneTag + "vst");
                if (!vastFile.exists()) {
                    throw new IOException("Cached video for zone " + zoneTag + " not found");
                }
                // The parse error is wrapped so the single IOException catch also covers a corrupt
                // VAST file.
                try {
                    adView.vast = VastAd2.parse(FileUtils.readFileToString(vastFile));
                } catch (XmlPullParserException e) {
                    throw new IOException("Error reading cached VAST tag for zone " + zoneTag, e);
                }
                final File videoFile = new File(cacheDir, zoneTag + "vd");
                if (!videoFile.exists()) {
                    throw new IOException("Cached video for zone " + zoneTag + " not found");
                }
                adView.videoView.setVideoURI(Uri.fromFile(videoFile));

                adView.setIsControlsVisible(true);
                adView.videoView.setProgressTracker(new VideoAdView.VideoProgressTracker(adView));
                adView.videoView.setListener(new VideoAdView.VideoEventListener(adView));
                adView.setListener(new VideoAdView.VideoAdViewListener() {
                    @Override
                    public void onVideoReady() {
                        // The close button only becomes visible once the video is ready. Reward
                        // info goes to the tracking listener only when the VAST ad has an
                        // extension.
                        closeButton.setVisibility(View.VISIBLE);

                        if (ad instanceof VastAd2 && ((VastAd2) ad).extension != null
                                && trackingListener != null) {
                            trackingListener.onResult(((VastAd2) ad).extension.toRewardInfo());
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        // hide the close button until video is loaded
                        closeButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCloseRequested() {
                        // Goes through onBackPressed, so the one-second rule, the video's
                        // closeAllowed flag and any post-roll screen still apply.
                        onBackPressed();
                    }

                    @Override
                    public void onVideoStarted() {
                        if (adListener != null) {
                            adListener.onShown();
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        // Video completion is reported to the listener through onAdClicked.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });

                // add the video view to the regular interstitial container
                showInContainer(adView);
                // Assigned only after the view is in the container; after a failed load adView
                // stays null, and isCloseAllowed lets the screen close.
                this.adView = adView;

                // The pre-roll screen is used only when the intent carries the VideoRequester
                // extra and the VAST extension asks for it. Otherwise playback starts at once.
                if (getIntent().hasExtra(VideoRequester.class.getSimpleName()) &&
                        adView.vast.hasRewardedVideo() && adView.vast.extension.preRollMessageOn) {

                    final VastExtension reward = ((VideoAdView) this.adView).getReward();

                    // create a pre-roll message screen
                    final View preRollView = getLayoutInflater().inflate(AppResources.layout.video_pre_message, null, false);

                    final Button startButton = (Button) preRollView.findViewById(AppResources.id.videoStartButton);

                    final TextView label = (TextView) preRollView.findViewById(AppResources.id.videoRewardLabel);
                    final ImageView image = (ImageView) preRollView.findViewById(AppResources.id.videoRewardImage);

                    // An empty reward type falls back to the default type string.
                    final String rewardType = TextUtils.isEmpty(reward.virtualCurrency) ? getString(AppResources.string.video_reward_default_type) : reward.virtualCurrency;
                    // An amount of 0 becomes an empty string, so the formatted message shows no
                    // number.
                    final String rewardAmount = reward.rewardPerView == 0 ? "" : String.valueOf(reward.rewardPerView);

                    label.setTypeface(FontManager.getOpenSansRegular(this));
                    label.setText(String.format(getString(AppResources.string.video_pre_reward_message), rewardAmount, rewardType));

                    startButton.setTypeface(FontManager.getOpenSansSemibold(this));
                    startButton.setText(String.format(getString(AppResources.string.video_reward_start_button)));
                    startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // hide the pre-roll interstitial and show the regular one
                            findViewById(AppResources.id.container).setVisibility(View.VISIBLE);
                            if (preRollView.getParent() != null) {
                                ((ViewGroup) preRollView.getParent()).removeView(preRollView);
                            }

                            if (BelvovikActivity.this.adView instanceof VideoAdView) {
                                ((VideoAdView) BelvovikActivity.this.adView).start();
                            }
                        }
                    });


                    // Without an image URL the layout's own image stays as it is.
                    if (!TextUtils.isEmpty(reward.virtualCurrencyImage)) {
                        new ImageLoader.ViewImageTask(reward.virtualCurrencyImage, image, null).start();
                    }

                    // set close button
                    preRollView.findViewById(AppResources.id.closeButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });

                    // add the pre-roll message view over the ad
                    findViewById(AppResources.id.container).setVisibility(View.GONE);
                    // addContentView stacks the pre-roll on top of the existing layout instead of
                    // replacing it.
                    addContentView(preRollView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

                } else {
                    // just begin playing
                    adView.start();
                }

            } catch (IOException e) {
                if (adListener != null) {
                    adListener.onError(AdError.REQUEST_FAILED);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The zone's cached video files are deleted whenever this activity is destroyed, whatever
        // the ad type.
        VideoAdView.deleteCachedFiles(zoneTag, this);
        super.onDestroy();

        if (adListener != null) {
            // onDismissed also fires when the activity finishes through onNewIntent.
            adListener.onDismissed();
        }

        isActive = false;

        // release resources held while ad is active
        if (adView instanceof BelvovikAdView) {
            ((BelvovikAdView) adView).destroy();
        }
        if (adView instanceof VideoAdView) {
            final VideoAdView videoAdView = (VideoAdView) adView;
            videoAdView.stop();
            if (videoAdView.videoView != null) {
                final CustomVideoView videoView = videoAdView.videoView;
                // Stops the progress timer and resets the position so nothing keeps running after
                // the activity is gone.
                videoView.release(false);
                if (videoView.progressTimer != null) {
                    videoView.progressTimer.cancel();
                    videoView.progressTimer = null;
                }
                videoView.currentPosition = 0;
            }
            videoAdView.listener = null;
            videoAdView.handler = null;
        }

        // The static listeners are cleared so they do not outlive this activity. They must be set
        // again before the next ad is launched.
        adListener = null;
        trackingListener = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent delivered to this running instance is reported as ALREADY_DISPLAYED, and this
        // activity also finishes.
        new StringBuilder("onNewIntent: ").append(intent.toString());

        final AdError error = AdError.ALREADY_DISPLAYED;
        new StringBuilder("'onNewIntent' was called when ").append(TAG).append(" was already displayed");

        if (adListener != null) {
            adListener.onError(error);
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // keep the first recorded timestamp of when this activity is focused
        if (hasFocus && shownAtMillis <= 0) {
            shownAtMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onBackPressed() {
        new StringBuilder("onBackPressed:\nisCloseAllowed=").append(isCloseAllowed())
                .append("\nhasPostRollMessage=")
                .append(adView instanceof VideoAdView && ((VideoAdView) adView).hasPostRoll())
                .append("\nisPostRollMessageCurrentlyDisplayed=").append(postRollShown);

        // While closing is not allowed, back presses and close clicks are ignored entirely.
        if (isCloseAllowed()) {
            // check if there is a post ad message to show when the ad is closed
            if (adView instanceof VideoAdView && ((VideoAdView) adView).hasPostRoll() && !postRollShown) {

                final VastExtension reward = ((VideoAdView) adView).getReward();

                // create a post-roll message screen
                final View postRollView = getLayoutInflater().inflate(
                        AppResources.layout.video_post_message, null, false);

                final TextView label = (TextView) postRollView.findViewById(AppResources.id.videoRewardLabel);
                final ImageView image = (ImageView) postRollView.findViewById(AppResources.id.videoRewardImage);

                final String rewardType = TextUtils.isEmpty(reward.virtualCurrency) ? getString(AppResources.string.video_reward_default_type) : reward.virtualCurrency;
                final String rewardAmount = reward.rewardPerView == 0 ? "" : String.valueOf(reward.rewardPerView);

                label.setTypeface(FontManager.getOpenSansRegular(this));
                label.setText(String.format(getString(AppResources.string.video_post_reward_message), rewardAmount, rewardType));

                if (TextUtils.isEmpty(reward.virtualCurrencyImage)) {
                    // set default reward icon
                    image.setImageResource(AppResources.drawable.reward_default);
                } else {
                    new ImageLoader.ViewImageTask(reward.virtualCurrencyImage, image, null).start();
                }

                // set close button
                postRollView.findViewById(AppResources.id.closeButton).setOnClickListener(this);

                // add the post-roll message view over the ad
                setContentView(postRollView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                postRollShown = true;

            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.id.closeButton) {
            onBackPressed();
        }
    }

    private void showInContainer(View view) {
        final FrameLayout container = (FrameLayout) findViewById(AppResources.id.container);
        // Any previous ad view is removed so the container holds only one ad.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(view);
        view.setId(AppResources.id.interstitial_ad);
    }

    /**
     * Check if the activity may be closed: at least one second must have passed since it was
     * first focused, and a video ad must allow closing
     */
    private boolean isCloseAllowed() {
        // Closing is refused until the window has been focused and the ad exists. After a failed
        // video load adView stays null, and the screen may be closed.
        if (shownAtMillis > 0 && ad != null) {

            // require one second to pass since the activity was first focused
            if (shownAtMillis + 1000 > System.currentTimeMillis()) {
                return false;
            }

            boolean allowed = true;

            if (ad instanceof VastAd2 && adView != null) {
                // The cast holds because a VastAd2 ad only ever gets a VideoAdView as adView.
                allowed = ((VideoAdView) adView).closeAllowed;
            }

            return allowed;
        }

        return false;
    }
}
