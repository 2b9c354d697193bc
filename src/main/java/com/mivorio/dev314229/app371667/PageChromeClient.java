package com.mivorio.dev314229.app371667;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * The pages' chrome client: grants geolocation to the content that asks for it (a web view
 * only asks where its page turned geolocation on).
 *
 */
class PageChromeClient extends WebChromeClient {

	PageChromeClient(Activity activity) {
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Every asking origin is allowed; retain is false, so the grant is not kept beyond the
		// current page.
		callback.invoke(origin, true, false);
	}
}
