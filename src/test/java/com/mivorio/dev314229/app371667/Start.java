package com.mivorio.dev314229.app371667;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts Program on Robolectric, its host: opens the page that the manifest names as launcher
 * and prints what its first screen shows. Not part of the test suite; run it with
 * {@code mvn -B -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName needs the manifest's launcher class; a missing launcher entry makes launch
		// null and this throws.
		Activity page = PagesTest.build(Class.forName(launch.getComponent().getClassName()), launch).setup().get();

		System.out.println("Title: " + page.getTitle());
		System.out.println("URL:   " + shadowOf(PagesTest.webView(page)).getLastLoadedUrl());
		Spinner list = NavigationTest.navigationList(page);
		System.out.println("Pages (" + list.getCount() + "):");
		for (int i = 0; i < list.getCount(); i++) {
			// An asterisk marks the entry selected for the launched page.
			System.out.println((i == list.getSelectedItemPosition() ? "  * " : "    ") + list.getItemAtPosition(i));
		}
	}
}
