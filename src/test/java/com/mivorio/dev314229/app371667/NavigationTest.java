/*
 * Checks the action bar's list navigation. The manifest's launch intent must open
 * Custompage182529, which lists 17 entries with its own entry selected. Each page must select its
 * own index. Choosing another entry must start that page, while choosing the showing one must
 * start none. A page shown again after a stop must select its own entry again.
 */
package com.mivorio.dev314229.app371667;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start, and moving between pages through the action bar's list. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Searches the view tree depth first, visiting children in index order, and returns the first
	 * Spinner found, or null if there is none.
	 */
	static Spinner navigationList(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner spinner = navigationList(((ViewGroup) view).getChildAt(i));
				if (spinner != null) {
					return spinner;
				}
			}
		}
		return null;
	}

	/**
	 * Starts the search at the window's decor view, because the action bar sits outside the
	 * activity's content view.
	 */
	static Spinner navigationList(Activity page) {
		return navigationList(page.getWindow().getDecorView());
	}

	@Test
	public void launcherIsTheFirstPageAndListsEveryPageWithItselfSelected() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivorio.dev314229.app371667");
		Activity launcher = PagesTest.build(Class.forName(launch.getComponent().getClassName()), launch).setup().get();

		assertEquals(Custompage182529.class, launcher.getClass());
		Spinner list = navigationList(launcher);
		assertEquals(17, list.getCount());
		assertEquals("Page 1", list.getItemAtPosition(0).toString());
		assertEquals("Page 17", list.getItemAtPosition(16).toString());
		assertEquals(0, list.getSelectedItemPosition());
		// Opening the launcher, including the list's first selection, must not start another page.
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void aPageFromTheMiddleOpensWithItsOwnEntrySelected() {
		Activity page = PagesTest.open(Custompage182537.class);
		// Custompage182537 is ninth in PAGES, so its entry is at index 8 with the label Page 9.
		assertEquals(8, navigationList(page).getSelectedItemPosition());
		assertEquals("Page 9", navigationList(page).getSelectedItem().toString());
	}

	@Test
	public void choosingAnotherPageStartsItAndChoosingTheShowingOneStartsNone() {
		for (Class<?> page : PagesTest.PAGES) {
			Activity activity = PagesTest.open(page);
			int showing = navigationList(activity).getSelectedItemPosition();
			// Clears the intents queued while opening, so the null check below sees only what
			// reselecting the showing entry starts.
			shadowOf(activity).clearNextStartedActivities();
			activity.getActionBar().setSelectedNavigationItem(showing);
			assertNull(shadowOf(activity).getNextStartedActivity());

			// Steps five entries ahead and wraps at 17. From index 14 this gives 19 % 17 = 2.
			// Because 5 is not a multiple of 17, the result is never the showing index.
			int other = (showing + 5) % 17;
			activity.getActionBar().setSelectedNavigationItem(other);
			assertEquals(PagesTest.PAGES[other].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aPageShownAgainSelectsItsOwnEntryAgain() {
		for (Class<?> page : PagesTest.PAGES) {
			ActivityController<Activity> controller = PagesTest.build(page, null).setup();
			int showing = navigationList(controller.get()).getSelectedItemPosition();
			// Selects the next entry, with 16 wrapping to 0, so the list leaves the page's own
			// index before the page is shown again.
			controller.get().getActionBar().setSelectedNavigationItem((showing + 1) % 17);
			// Takes the page through pause, stop, restart, start and resume. Its list must then be
			// back on its own index.
			controller.pause().stop().restart().start().resume();
			assertEquals(page.getSimpleName(), showing, navigationList(controller.get()).getSelectedItemPosition());
		}
	}
}
