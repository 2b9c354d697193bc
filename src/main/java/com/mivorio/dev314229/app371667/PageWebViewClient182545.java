/*
 * Ties its page's refresh progress to loading. onPageStarted sets the page's showRefreshProgress
 * flag and calls showProgress, and onPageFinished clears the flag and calls hideProgress. The page
 * is fixed at construction.
 */
package com.mivorio.dev314229.app371667;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage182545's refresh progress while its web view loads a page.
 *
 */
class PageWebViewClient182545 extends WebViewClient {
	private final Custompage182545 page;

	PageWebViewClient182545(Custompage182545 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showRefreshProgress = true;
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showRefreshProgress = false;
		page.hideProgress();
	}
}
