/*
 * Ties its page's refresh progress to loading. onPageStarted sets the page's showProgressOnCreate
 * flag and calls showRefreshProgress, and onPageFinished clears the flag and calls
 * hideRefreshProgress. The page is fixed at construction.
 */
package com.mivorio.dev314229.app371667;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage182543's refresh progress while its web view loads a page.
 *
 */
class PageWebViewClient182543 extends WebViewClient {
	private final Custompage182543 page;

	PageWebViewClient182543(Custompage182543 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showProgressOnCreate = true;
		page.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgressOnCreate = false;
		page.hideRefreshProgress();
	}
}
