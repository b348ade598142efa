package unnamed;

/**
 * The app's listener of an interstitial, set with WebAdController.setListener.
 */
public interface AdEventListener {
    void onLoadStarted(String id);

    void onLoadFinished(String id);

    void onAdClicked(String id);

    void onAdClosed(String id, boolean wasShown);
}
