/*
 * Opens clicked ad links. The activity loads the intent's data URL in a web view with back,
 * forward and reload buttons. Static helpers classify a link and start either this activity or the
 * system's handler for it. configure stores extras and flags in static fields that openInBrowser
 * adds to each later intent, so it has to run before the open it should affect.
 */
package com.belvovik.mobileads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppResources;

/**
 * The in-app browser a clicked ad link opens in: a web view with back, forward and reload buttons.
 */
public final class BelvovikBrowser extends Activity {

    /**
     * Extras and intent flags for the next browser opened.
     */
    private static Bundle extras;
    private static int flags;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.browser);
        webView = (WebView) findViewById(AppResources.id.browserWebView);
        // A plain WebViewClient keeps each navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        findViewById(AppResources.id.browserBack).setOnClickListener(new BackButtonListener(this));
        findViewById(AppResources.id.browserForward).setOnClickListener(new ForwardButtonListener(this));
        findViewById(AppResources.id.browserReload).setOnClickListener(new ReloadButtonListener(this));
        // The page to load is the intent's data, which openInBrowser sets from the clicked link.
        webView.loadUrl(getIntent().getDataString());
    }

    static boolean isBrowserUrl(String url) {
        // True only for http: and https: links.
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * A link of another scheme (market:, tel:, ...), for the app that handles it.
     */
    static boolean isExternalUrl(String url) {
        // True for any link in which parsing finds a scheme, so network links pass this test too.
        return Uri.parse(url).getScheme() != null;
    }

    static void configure(Bundle extras, int flags) {
        BelvovikBrowser.extras = extras;
        BelvovikBrowser.flags = flags;
    }

    static void openInBrowser(Context context, String url, int flags) {
        final Intent intent = new Intent(context, BelvovikBrowser.class).setData(Uri.parse(url))
                .addFlags(flags | BelvovikBrowser.flags);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    static void openExternal(Context context, String url) {
        // ACTION_VIEW lets the system pick the app that handles the link's scheme.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
