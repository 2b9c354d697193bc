package com.mivorio.dev314229.app371667;

/**
 * The attributes that the app's views read from their layouts.
 *
 */
final class StyleableAttrs {

	// Index 0: the panel's animation duration, in ms.
	static final int[] SlidingPanel = R.styleable.SlidingPanel;

	private StyleableAttrs() {
	}
}
