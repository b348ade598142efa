/*
 * Maps the ad library's resource names onto the app's generated R constants, grouped by kind. The
 * library's code then refers to AppResources rather than to R directly. Each constant copies an R
 * id, so a resource renamed or removed in the app breaks compilation here rather than at run time.
 */
package unnamed;

import com.caldavio.moolahsystem.R;

/**
 * The ad library's resources under the names its code uses.
 */
public final class AppResources {

    public static final class layout {
        public static final int interstitial = R.layout.interstitial;
        public static final int video_pre_message = R.layout.video_pre_message;
        public static final int video_post_message = R.layout.video_post_message;
        /**
         * The one entry whose name differs from its resource: browser points at belvovik_browser.
         */
        public static final int browser = R.layout.belvovik_browser;
    }

    public static final class id {
        public static final int closeButton = R.id.closeButton;
        public static final int videoStartButton = R.id.videoStartButton;
        public static final int videoRewardLabel = R.id.videoRewardLabel;
        public static final int videoRewardImage = R.id.videoRewardImage;
        public static final int container = R.id.container;
        public static final int interstitial_ad = R.id.interstitial_ad;
        public static final int browserWebView = R.id.browserWebView;
        public static final int browserBack = R.id.browserBack;
        public static final int browserForward = R.id.browserForward;
        public static final int browserReload = R.id.browserReload;
    }

    public static final class string {
        public static final int video_reward_default_type = R.string.video_reward_default_type;
        public static final int video_pre_reward_message = R.string.video_pre_reward_message;
        public static final int video_reward_start_button = R.string.video_reward_start_button;
        public static final int video_post_reward_message = R.string.video_post_reward_message;
    }

    public static final class drawable {
        public static final int reward_default = R.drawable.reward_default;
    }

    public static final class BoolResources {
        /**
         * This is a resource id, not the flag itself; the boolean comes from
         * getResources().getBoolean with this id.
         */
        public static final int isTablet = R.bool.isTablet;
    }
}
