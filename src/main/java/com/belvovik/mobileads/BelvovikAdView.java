package com.belvovik.mobileads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A text/HTML ad: a web view showing the ad's markup. It tells its listener when the page is shown
 * and hands it each clicked link instead of loading it.
 */
final class BelvovikAdView extends WebView {

    BelvovikAdView(Context context, final AdViewListener listener) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onAdShown();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                listener.onUrlClicked(url);
                return true;
            }
        });
    }

    void loadAd(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    interface AdViewListener {
        void onAdShown();

        String onUrlClicked(String url);
    }
}
