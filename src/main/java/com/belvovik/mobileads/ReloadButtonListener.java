/*
 * Click handler that reloads the page shown in the browser's WebView, with no history check.
 */
package com.belvovik.mobileads;

import android.view.View;

final class ReloadButtonListener implements View.OnClickListener {
	final BelvovikBrowser browser;

	ReloadButtonListener(BelvovikBrowser belvovikBrowser) {
		browser = belvovikBrowser;
	}

	@Override
	public final void onClick(View view) {
		browser.webView.reload();
	}
}
