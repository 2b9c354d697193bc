package com.mivorio.dev314229.app371667;

/**
 * Readies the resources of the app's services for the About dialog. This app has none, so there
 * is nothing to ready.
 *
 */
final class ResourceInitializer {

	private ResourceInitializer() {
	}

	static void initialize() {
	}
}
