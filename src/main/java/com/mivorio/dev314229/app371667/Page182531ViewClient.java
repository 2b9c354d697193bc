/*
 * Ties its page's refresh progress to loading. onPageStarted sets the page's loading flag and
 * calls showRefreshProgress, and onPageFinished clears the flag and calls hideRefreshProgress. The
 * page is fixed at construction.
 */
package com.mivorio.dev314229.app371667;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage182531's refresh progress while its web view loads a page.
 *
 */
class Page182531ViewClient extends WebViewClient {
	private final Custompage182531 page;

	Page182531ViewClient(Custompage182531 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.loading = true;
		page.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.loading = false;
		page.hideRefreshProgress();
	}
}
