package com.apptracker.android.advert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apptracker.android.module.AppModuleActivity;

import unnamed.AdLifecycleListener;

/**
 * Stand-in for the AppTracker ad SDK's AppWebView (an ad service, not rebuilt here): the web view
 * an interstitial's page shows in. It tells its controller when the page has loaded (and shows it)
 * and when a link in it is clicked; the link itself the controller opens. Destroyed, it ends its
 * screen. Called members only.
 */
public class AppWebView extends WebView {
    private final AppModuleActivity host;

    public AppWebView(AppModuleActivity host, final AdLifecycleListener controller) {
        super(host);
        this.host = host;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                controller.onPageLoaded(view);
                controller.onPageShown(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                controller.onUrlClicked(view, url);
                return true;
            }
        });
    }

    /** Links open outside the web view either way: the controller opens them. */
    public void setOpenNative(boolean openNative) {
    }

    /** The stand-in follows no link, so there is no loading URL to keep. */
    public void setLoadingURL(String url) {
    }

    @Override
    public void destroy() {
        super.destroy();
        host.finish();
    }
}
