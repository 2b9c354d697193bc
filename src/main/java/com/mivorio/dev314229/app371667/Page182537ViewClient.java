/*
 * Ties its page's refresh progress to loading. onPageStarted sets the page's showProgress flag and
 * calls showActionProgress, and onPageFinished clears the flag and calls hideActionProgress. The
 * page is fixed at construction.
 */
package com.mivorio.dev314229.app371667;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage182537's refresh progress while its web view loads a page.
 *
 */
class Page182537ViewClient extends WebViewClient {
	private final Custompage182537 page;

	Page182537ViewClient(Custompage182537 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showProgress = true;
		page.showActionProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgress = false;
		page.hideActionProgress();
	}
}
