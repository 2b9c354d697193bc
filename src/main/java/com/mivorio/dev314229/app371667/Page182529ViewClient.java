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
 * Shows Custompage182529's refresh progress while its web view loads a page.
 *
 */
class Page182529ViewClient extends WebViewClient {
	private final Custompage182529 page;

	Page182529ViewClient(Custompage182529 page) {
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
