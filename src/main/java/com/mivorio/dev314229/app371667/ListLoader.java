package com.mivorio.dev314229.app371667;

import android.content.Context;
import android.content.res.Resources;

/**
 * Loads the app's lists, by name, from its resources.
 *
 */
class ListLoader {

	String[] load(Context context, String name) {
		Resources resources = context.getResources();
		return resources.getStringArray(resources.getIdentifier(name, "array", context.getPackageName()));
	}
}
