package com.mivorio.dev314229.app371667;

/**
 * What a page's content layout shares its room with: in this app, nothing.
 *
 */
enum LayoutMode {
	NONE
}
