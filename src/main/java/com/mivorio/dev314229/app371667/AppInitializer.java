package com.mivorio.dev314229.app371667;

import android.app.Activity;

/**
 * Starts the app's services when a page is made. This app has none, so there is nothing to start.
 *
 */
final class AppInitializer {

	private AppInitializer() {
	}

	static void initialize(Activity activity) {
	}
}
