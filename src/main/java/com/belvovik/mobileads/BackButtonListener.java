/*
 * Click handler stepping the browser's WebView one page back in history.
 */
package com.belvovik.mobileads;

import android.view.View;

final class BackButtonListener implements View.OnClickListener
{
	final BelvovikBrowser browser;

	BackButtonListener(BelvovikBrowser belvovikBrowser)
	{
		this.browser = belvovikBrowser;
	}

	public final void onClick(View view)
	{
		// Clicks with no earlier page are ignored.
		if (this.browser.webView.canGoBack())
			this.browser.webView.goBack();
	}
}
