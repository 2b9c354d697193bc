/*
 * Checks the About dialog on every page in PagesTest.PAGES. Choosing the about menu item must show
 * an AlertDialog with fixed title, texts and links, with its optional sections hidden. Its logo
 * and banner must each start a view intent for the maker's page. A second test checks that a page
 * reports an item id it does not know as unhandled.
 */
package com.mivorio.dev314229.app371667;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The About dialog, opened from a page's menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

	/**
	 * Reads a dialog view's text as a plain string. A missing id fails with a null dereference,
	 * and a view that is not a TextView fails the cast.
	 */
	static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the URL of the first URLSpan in the view's text. Text with no link fails with an
	 * index error, and text that is not Spanned fails the cast.
	 */
	static String link(AlertDialog dialog, int id) {
		Spanned text = (Spanned) ((TextView) dialog.findViewById(id)).getText();
		return text.getSpans(0, text.length(), URLSpan.class)[0].getURL();
	}

	@Test
	public void aboutShowsTheDialogAndItsLogoOpensTheMakersPage() {
		for (Class<?> page : PagesTest.PAGES) {
			Activity activity = PagesTest.open(page);
			assertTrue(activity.onOptionsItemSelected(PagesTest.menu(activity).findItem(R.id.about)));
			// This is the last alert dialog Robolectric recorded. Each page's dialog is dismissed
			// at the end of its pass, so this is the one the current page just opened.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(page.getSimpleName(), dialog.isShowing());

			assertEquals("About Program", shadowOf(dialog).getTitle().toString());
			assertEquals("Version 1.0", text(dialog, R.id.app_version));
			assertEquals("Build 4.0.11/313", text(dialog, R.id.build_version));
			assertEquals("Copyright © 2014", text(dialog, R.id.copyright));
			assertEquals("Developed by Sample Studio", text(dialog, R.id.app_developer));
			assertEquals("http://profiles.example/developer", link(dialog, R.id.app_developer));
			assertEquals("Made with Mivorio", text(dialog, R.id.about_mivorio));
			assertEquals("http://profiles.example/developer", link(dialog, R.id.about_mivorio));
			// The separator, custom text and analytics notice must be GONE, so they are hidden and
			// take no room.
			assertEquals(View.GONE, dialog.findViewById(R.id.about_separator).getVisibility());
			assertEquals(View.GONE, dialog.findViewById(R.id.custom_text).getVisibility());
			assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());

			for (int image : new int[] { R.id.mivorio_logo, R.id.mivorio_banner }) {
				dialog.findViewById(image).performClick();
				// getNextStartedActivity removes the intent from Robolectric's queue, so the
				// logo's intent and the banner's intent are each checked on their own pass.
				Intent intent = shadowOf(activity).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals("http://profiles.example/developer", intent.getDataString());
			}
			dialog.dismiss();
		}
	}

	@Test
	public void menuItemsThePagesDoNotKnowAreNotHandled() {
		Activity activity = PagesTest.open(Custompage182529.class);
		Menu menu = PagesTest.menu(activity);
		// Id 12345 is in no page's menu, so onOptionsItemSelected must return false.
		assertFalse(activity.onOptionsItemSelected(menu.add(Menu.NONE, 12345, Menu.NONE, "Other")));
	}
}
