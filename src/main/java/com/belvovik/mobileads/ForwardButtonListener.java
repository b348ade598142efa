/*
 * Click handler stepping the browser's WebView one page forward in history.
 */
package com.belvovik.mobileads;

import android.view.View;

final class ForwardButtonListener implements View.OnClickListener
{
	final BelvovikBrowser browser;

	ForwardButtonListener(BelvovikBrowser belvovikBrowser)
	{
		this.browser = belvovikBrowser;
	}

	public final void onClick(View view)
	{
		// Clicks with no later page are ignored.
		if (this.browser.webView.canGoForward())
			this.browser.webView.goForward();
	}
}
