package com.mivorio.dev314229.app371667;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the maker's page when the About dialog's logo or banner is clicked.
 *
 */
class MivorioLinkListener implements View.OnClickListener {
	private final Context context;

	MivorioLinkListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://profiles.example/developer")));
	}
}
