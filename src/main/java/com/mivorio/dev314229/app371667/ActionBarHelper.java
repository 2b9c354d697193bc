/*
 * Builds page navigation for an ActionBarSherlock action bar from an array of activity class
 * names, and handles the menu item every page shares. setup turns each class name into its
 * activity label, fills a spinner adapter with those labels, and records where the current page
 * sits in a weak map keyed by action bar. setNavigationMode later reads that position to preselect
 * the current page, so setup must run on a bar before list mode is set on it. Picking a different
 * entry starts that page's activity.
 */
package com.mivorio.dev314229.app371667;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets up the pages' action bar: the list of pages the user moves between, and the menu items
 * that every page shares.
 *
 */
final class ActionBarHelper {

	// Where each action bar's own page stands in its list, to select once the list is showing.
	private static final Map<ActionBar, Integer> showingPages = new WeakHashMap<ActionBar, Integer>();

	private ActionBarHelper() {
	}

	static int getNavigationMode(Context context) {
		return context.getResources().getInteger(R.integer.navigation_mode);
	}

	static void setup(ActionBar actionBar, boolean showTitle, final String[] pages) {
		final Context context = actionBar.getThemedContext();
		// Matches the themed context's class name against the list, e.g. pages {A, B, C} shown
		// from B gives 1, and a class not in the list gives -1.
		final int showing = Arrays.asList(pages).indexOf(context.getClass().getName());
		PackageManager packageManager = context.getPackageManager();
		CharSequence[] titles = new CharSequence[pages.length];

		for (int i = 0; i < pages.length; i++) {
			try {
				titles[i] = packageManager.getActivityInfo(new ComponentName(context, pages[i]), 0).loadLabel(packageManager);
			} catch (PackageManager.NameNotFoundException e) {
				// A class with no manifest entry shows its raw class name in place of a label.
				titles[i] = pages[i];
			}
		}

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, R.layout.sherlock_spinner_item, titles);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

		actionBar.setDisplayShowTitleEnabled(showTitle);
		actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				// Picking the current page's own entry starts nothing, so preselecting it in
				// setNavigationMode does not relaunch the page.
				if (position != showing) {
					context.startActivity(new Intent().setClassName(context, pages[position]));
				}
				return true;
			}
		});
		// Weak keys let the entry go once its action bar is no longer held elsewhere.
		showingPages.put(actionBar, showing);
	}

	static void setNavigationMode(ActionBar actionBar, int mode) {
		actionBar.setNavigationMode(mode);

		if (mode == ActionBar.NAVIGATION_MODE_LIST) {
			// Reads the position setup stored for this bar, so setup must already have run on it.
			actionBar.setSelectedNavigationItem(showingPages.get(actionBar));
		}
	}

	static void restoreNavigationMode(ActionBar actionBar, int mode) {
		setNavigationMode(actionBar, mode);
	}

	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		// Only the About item is consumed; any other item returns false so the caller can handle
		// it.
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}

		return false;
	}
}
