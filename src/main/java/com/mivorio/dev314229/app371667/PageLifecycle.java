package com.mivorio.dev314229.app371667;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hands a page's life on to the services that share its content layout. This app has none
 * (every page passes LayoutMode.NONE), so there is nothing to hand on.
 *
 */
final class PageLifecycle {

	private PageLifecycle() {
	}

	static void attach(Activity activity, LinearLayout contentLayout, LayoutMode mode) {
	}

	static void pauseSession() {
	}

	static void stopSession() {
	}

	static void onBackPressed(Activity activity) {
	}

	static void onDestroy(Activity activity) {
	}

	static void onPause(Activity activity) {
	}

	static void onResume(Activity activity) {
	}

	static void onStart(Activity activity) {
	}
}
