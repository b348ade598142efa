package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * What the interstitial's host (the ad SDK's AppModuleActivity and AppWebView) tells the ad's
 * controller: the page's load, show and hide, its clicked links and close requests.
 */
public interface AdLifecycleListener {
    void flushPending(Context context);

    void onLinkClicked(Context context, String link);

    void checkShown();

    void onCloseRequested(WebView webView);

    void onPageShown(WebView webView);

    void onHide(WebView webView);

    void onLoadError(WebView webView, String description);

    void onAdClose(WebView webView, boolean requested);

    boolean shouldDisplayOnComplete();

    void onUrlClicked(WebView webView, String url);

    void onUrlOverridden(WebView webView, boolean overrideResult);

    boolean isAdLoaded();

    void onPageLoaded(WebView webView);
}
