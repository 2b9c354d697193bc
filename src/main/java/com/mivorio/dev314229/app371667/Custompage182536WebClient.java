/*
 * Ties its page's refresh progress to loading. onPageStarted sets the page's showProgress flag and
 * shows its indicator, and onPageFinished clears the flag and hides the indicator. The page is
 * fixed at construction.
 */
package com.mivorio.dev314229.app371667;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage182536's refresh progress while its web view loads a page.
 *
 */
class Custompage182536WebClient extends WebViewClient {
	private final Custompage182536 page;

	Custompage182536WebClient(Custompage182536 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showProgress = true;
		page.showProgressIndicator();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgress = false;
		page.hideProgressIndicator();
	}
}
