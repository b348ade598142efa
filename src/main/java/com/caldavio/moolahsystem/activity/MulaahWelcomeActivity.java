/*
 * Runs the welcome screen, which offers three actions: open a tutorial, continue to sign-up, or
 * play an intro video. During setup it hides the back button, asks for runtime permissions, and
 * skips straight to MainActivity when stored preferences show a finished login or registration.
 * Every bound click goes through onClick, which picks the action. The video listeners and
 * toggleVideoPlayback share one idle state (link reads "watch", preview image visible, video
 * gone), and the listeners restore it after an error or completion. Each user action is recorded
 * as an analytics event named after the screen title.
 */
package com.caldavio.moolahsystem.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.caldavio.moolahsystem.MainActivity;
import com.caldavio.moolahsystem.MulaahApplication;
import com.caldavio.moolahsystem.MulaahTutorialActivity;
import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.base.BaseActivityNew;
import com.caldavio.moolahsystem.datamanager.AppService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.Unit;

import unnamed.BaseViewModel;
import unnamed.DialogUtil;
import unnamed.MulaahWelcomeViewModel;
import unnamed.NoOpIntentLambda;
import androidx.core.app.ActivityCompat;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.UiUtils;
import unnamed.UsageAccessHelper;
import unnamed.WelcomeBinding;
import unnamed.Logger;
import unnamed.QualifiersKt;
import unnamed.ViewModelLazyKt;

public final class MulaahWelcomeActivity extends BaseActivityNew {

   /**
    * One entry describes the mViewModel property, and initBinding reads index 0.
    */
   static final KProperty[] viewModelProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MulaahWelcomeActivity.class), "mViewModel", "getMViewModel()Lcom/caldavio/moolahsystem/viewmodel/MulaahWelcomeViewModel;"))};

    /**
     * Assigned in the instance initializer, so it exists before any lifecycle callback, but the
     * view model itself is only built on the first getValue call.
     */
    private final Lazy viewModelDelegate;

    /**
     * Maps view ids to views. It is created on the first lookup, not at construction.
     */
    private HashMap viewCache2;

    @Override
    public View findViewCached(int id) {
        // Lazily allocates the cache so that activities that never look up views pay nothing.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view;
        View cached = ((View) this.viewCache2.get(id));
        // A stored null counts as a miss, so an id that findViewById could not resolve is searched
        // again on every call instead of being cached as absent.
        if (cached == null) {
            view = findViewById(id);
            this.viewCache2.put(id, view);
        } else {
            view = cached;
        }
        return view;
    }

    {
        String qualifier = null;
        Function0 parameters = QualifiersKt.emptyParameters();

        // Both qualifier slots receive the same null and the parameter supplier is empty, so the
        // view model is resolved by its class alone.
        this.viewModelDelegate = ViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MulaahWelcomeViewModel.class), qualifier, qualifier, null, parameters);
    }

    /**
     * Static entry point that the video completion listener uses to reach the private trackEvent.
     */
    public static final void trackEventFor(MulaahWelcomeActivity activity, String eventName, String property, Boolean value) {
        activity.trackEvent(eventName, property, value);
    }

    /**
     * Sends one event whose properties hold a single key. For example, trackEvent(title,
     * "VideoStarted", true) sends {"VideoStarted": true} under the screen title. A JSONException
     * is swallowed, so a failure only drops that event.
     */
    private final void trackEvent(String eventName, String property, Boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(property, value);
            MulaahApplication.Companion.getInstance().getMixpanel().track(eventName, properties);
            return;
        } catch (JSONException e) {
            return;
        }
    }

    private final void requestRequiredPermissions() {
        DialogUtil dialogUtil = new DialogUtil();
        // Returns early when the device needs no runtime permissions or all of them are already
        // held. Otherwise it requests them with code 101, and the answer arrives in
        // onRequestPermissionsResult.
        if (!dialogUtil.needsRuntimePermissions() || dialogUtil.hasPermissions(this, dialogUtil.getPermissions())) {
            return;
        }
        ActivityCompat.requestPermissions(this, dialogUtil.getPermissions(), 101);
    }

    /**
     * Registers four listeners. The error and completion listeners both return to the idle state,
     * while the prepared listener switches the link to "stop" once playback can begin.
     */
    private final void setupVideoListeners() {
        ((VideoView) findViewCached(R.id.videoView)).setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                ((TextView) MulaahWelcomeActivity.this.findViewCached(R.id.video_action_link)).setText(R.string.watch_video);
                ImageView img = (ImageView) MulaahWelcomeActivity.this.findViewCached(R.id.screen_preview);
                img.setVisibility(View.VISIBLE);
                VideoView videoView = (VideoView) MulaahWelcomeActivity.this.findViewCached(R.id.videoView);
                videoView.setVisibility(View.GONE);

                // Returning true marks the error handled, so VideoView shows no error dialog and
                // does not call the completion listener.
                return true;
            }
        });
        ((VideoView) findViewCached(R.id.videoView)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                ((TextView) MulaahWelcomeActivity.this.findViewCached(R.id.video_action_link)).setText(R.string.stop_video);
            }
        });
        ((VideoView) findViewCached(R.id.videoView)).setOnInfoListener((MediaPlayer.OnInfoListener) NoOpInfoListener.INSTANCE);
        ((VideoView) findViewCached(R.id.videoView)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                MulaahWelcomeActivity activity = MulaahWelcomeActivity.this;
                String title = activity.getString(R.string.title_mulaah_welcome);
                // Completion is tracked before the UI is reset, and it is the only event sent
                // through the static bridge.
                MulaahWelcomeActivity.trackEventFor(activity, title, "VideoCompleted", Boolean.valueOf(true));

                ((TextView) MulaahWelcomeActivity.this.findViewCached(R.id.video_action_link)).setText(R.string.watch_video);
                ImageView img = (ImageView) MulaahWelcomeActivity.this.findViewCached(R.id.screen_preview);
                img.setVisibility(View.VISIBLE);
                VideoView videoView = (VideoView) MulaahWelcomeActivity.this.findViewCached(R.id.videoView);
                videoView.setVisibility(View.GONE);
            }
        });
    }

    private final void toggleVideoPlayback() {
        // The branch follows isPlaying. A playing video is stopped and the idle state is restored;
        // otherwise playback is set up from scratch.
        boolean playing = ((VideoView) findViewCached(R.id.videoView)).isPlaying();
        if (playing) {
            String title = getString(R.string.title_mulaah_welcome);
            trackEvent(title, "VideoStopped", Boolean.valueOf(true));
            ((VideoView) findViewCached(R.id.videoView)).stopPlayback();
            ((TextView) findViewCached(R.id.video_action_link)).setText(R.string.watch_video);
            ImageView img = (ImageView) findViewCached(R.id.screen_preview);
            img.setVisibility(View.VISIBLE);
            VideoView videoView = (VideoView) findViewCached(R.id.videoView);
            videoView.setVisibility(View.GONE);
        } else {
            String title2 = getString(R.string.title_mulaah_welcome);
            trackEvent(title2, "VideoStarted", Boolean.valueOf(true));
            ImageView img = (ImageView) findViewCached(R.id.screen_preview);
            // INVISIBLE rather than GONE keeps the preview's layout space while the video shows,
            // whereas the stop path hides the video with GONE.
            img.setVisibility(View.INVISIBLE);
            VideoView videoView = (VideoView) findViewCached(R.id.videoView);
            videoView.setVisibility(View.VISIBLE);
            // A new MediaController is attached on every start and anchored to the video view, so
            // the playback controls appear over it.
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView((VideoView) findViewCached(R.id.videoView));
            videoView.setMediaController(mediaController);
            // The link text does not change here; it turns to "stop" only when onPrepared fires
            // after the URI loads.
            Uri uri = Uri.parse("https://media.example/s/intro/Sample_IntroVideo.mp4?dl=1");
            ((VideoView) findViewCached(R.id.videoView)).setVideoURI(uri);
            ((VideoView) findViewCached(R.id.videoView)).requestFocus();
            ((VideoView) findViewCached(R.id.videoView)).start();
        }
    }

    private final void proceedToSignUp() {
        // Without usage access, ask the service to request it instead of continuing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UsageAccessHelper.getInstance().hasUsageAccess(getApplicationContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder
                        .setTitle("Example Store")
                        .setMessage(getString(R.string.usage_access_message))
                        .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(MulaahWelcomeActivity.this, AppService.class);
                                intent.putExtra("service_action", "service_action_check");
                                // The OK button starts AppService with a "check" action and does
                                // not open sign-up, so the user has to tap continue again
                                // afterwards.
                                MulaahWelcomeActivity.this.startService(intent);
                            }
                        }).show();
            } else {
                String title = getString(R.string.title_mulaah_welcome);
                // Records the "Continued" event, then starts SignUpActivity with null options
                // after intentInit has run on the intent.
                trackEvent(title, "Continued", Boolean.valueOf(true));
                UiUtils uiUtils = UiUtils.INSTANCE;
                Bundle options2 = null;
                Function1<Intent, Unit> intentInit = (Function1) NoOpIntentLambda.INSTANCE;
                Intent intent2 = new Intent(this, SignUpActivity.class);
                intentInit.invoke(intent2);
                startActivity(intent2, options2);
            }
    }

    private final void openTutorial() {
        String title = getString(R.string.title_mulaah_welcome);
        trackEvent(title, "LearnAboutMulaah", Boolean.valueOf(true));
        UiUtils uiUtils = UiUtils.INSTANCE;
        Function1<Intent, Unit> intentInit = (Function1) NoOpIntentLambda.INSTANCE;
        Intent intent1 = new Intent(this, MulaahTutorialActivity.class);
        intentInit.invoke(intent1);
        // Started for a result with request code 1, so the tutorial's result comes back through
        // onActivityResult.
        startActivityForResult(intent1, 1, null);
    }

    protected MulaahWelcomeViewModel initBinding() {
        Lazy lazy = this.viewModelDelegate;
        KProperty kProperty = viewModelProperties[0];

        // The first call here creates the view model through the lazy delegate, and later calls
        // return the same instance.
        return (MulaahWelcomeViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public BaseViewModel createViewModel() {
        return (BaseViewModel) initBinding();
    }

    @Override
    public int getLayoutResId2() {
        return R.layout.activity_welcome;
    }

    @Override
    public void setupViews() {

        ((WelcomeBinding) getBinding()).setClickListener((View.OnClickListener) this);

        //**** Video Listener ****/
        setupVideoListeners();

        ImageView backButton = (ImageView) this.findViewCached(R.id.back_button);
        backButton.setVisibility(View.GONE);

        // Permissions are requested before the redirect checks, so the request is made even when
        // the screen is about to finish.
        requestRequiredPermissions();
        Context context = this;
        // A login status of 1 together with onboarding status "completed" sends the user to
        // MainActivity. finish() removes this screen, so back does not return to it.
        if (PrefsHelper.getInt(context, PrefKeys.LOGIN_STATUS, 0) == 1 && Intrinsics.areEqual((Object) PrefsHelper.getString(context, "on_board_status"), (Object) "completed")) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Bundle options2 = null;
            Function1<Intent, Unit> intentInit = (Function1) NoOpIntentLambda.INSTANCE;
            Intent intent3 = new Intent(context, MainActivity.class);
            intentInit.invoke(intent3);
            MulaahWelcomeActivity.this.startActivity(intent3, options2);
            MulaahWelcomeActivity.this.finish();
        }
        // Otherwise a registered status alone is enough.
        else if (PrefsHelper.getInt(context, "register_status", 0) == 1) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Bundle options2 = null;
            Function1<Intent, Unit> intentInit = (Function1) NoOpIntentLambda.INSTANCE;
            Intent intent3 = new Intent(context, MainActivity.class);
            intentInit.invoke(intent3);
            MulaahWelcomeActivity.this.startActivity(intent3, options2);
            MulaahWelcomeActivity.this.finish();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 801 is logged; other results, including the tutorial's code 1, get
        // only the base handling.
        if (requestCode == 801) {
            Logger.debug("Successssssss");
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null && id.intValue() == R.id.learn_more) {
            openTutorial();
        } else if (id != null && id.intValue() == R.id.continue_btn) {
            proceedToSignUp();
        } else if ((id != null && id.intValue() == R.id.video_action_link) || (id != null && id.intValue() == R.id.screen_preview)) {
            toggleVideoPlayback();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Treats the request as denied when no results came back or the first result is not
        // granted (0); only the first permission is inspected. The toast appears only when the
        // system would show no rationale for that permission.
        if ((grantResults.length == 0) || grantResults[0] != 0) {
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                DialogUtil.showToast(this, getString(R.string.permission_denied_toast));
            }
        }
    }

    /**
     * Holds no members; the marker constructor simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

}
