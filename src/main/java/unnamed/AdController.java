package unnamed;

/**
 * The app's side of an interstitial, handed to new WebAdController(context, controller): told when
 * the ad shows or hides, and when its page has loaded.
 */
public interface AdController {
    void setShowing(boolean showing);

    void onAdLoaded(String id, boolean retry, boolean cached);
}
