/*
 * Drives each of the 17 page activities through Robolectric in the same way. It checks the asset
 * each page loads, the navigation-page extra, refresh and its progress indicator, back handling,
 * downloads, restoring saved state and geolocation. The static helpers here build or open a page,
 * find its web view and fill a fresh options menu. NavigationTest and AboutDialogTest reuse these
 * helpers and PAGES.
 */
package com.mivorio.dev314229.app371667;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The seventeen pages, each driven through its own code as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Order matters: NavigationTest takes PAGES[i] as the page behind navigation-list entry i.
	 */
	static final Class<?>[] PAGES = {
			Custompage182529.class, Custompage182530.class, Custompage182531.class, Custompage182532.class,
			Custompage182533.class, Custompage182534.class, Custompage182535.class, Custompage182536.class,
			Custompage182537.class, Custompage182538.class, Custompage182539.class, Custompage182540.class,
			Custompage182541.class, Custompage182542.class, Custompage182543.class, Custompage182544.class,
			Custompage182545.class };

	/**
	 * The cast is unchecked, so nothing here checks that page is an Activity subclass.
	 */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> build(Class<?> page, Intent intent) {
		return Robolectric.buildActivity((Class<Activity>) page, intent);
	}

	/**
	 * Builds the page with no intent, then runs setup, which creates, starts, resumes and shows
	 * the activity before returning it.
	 */
	static Activity open(Class<?> page) {
		return build(page, null).setup().get();
	}

	static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	/**
	 * Fills a new menu on every call, so each call reflects the page's state at that moment.
	 * MenuBuilder is an internal Android class.
	 */
	static Menu menu(Activity page) {
		Menu menu = new MenuBuilder(page);
		page.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void everyPageLoadsItsOwnContent() throws Exception {
		for (Class<?> page : PAGES) {
			Activity activity = open(page);
			String content = "file:///android_asset/" + page.getSimpleName() + "/index.html";
			assertEquals(content, shadowOf(webView(activity)).getLastLoadedUrl());
			// Opening the asset proves the file exists; a missing file throws and fails the test.
			activity.getAssets().open(page.getSimpleName() + "/index.html").close();
		}
	}

	@Test
	public void navigationPageExtraLoadsThatAssetFile() {
		for (Class<?> page : PAGES) {
			Intent intent = new Intent().putExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE", "/about.html");
			Activity activity = build(page, intent).setup().get();
			assertEquals("file:///android_asset/" + page.getSimpleName() + "/about.html",
					shadowOf(webView(activity)).getLastLoadedUrl());
		}
	}

	@Test
	public void refreshReloads() {
		for (Class<?> page : PAGES) {
			Activity activity = open(page);
			assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.refresh)));
			// Each page is a fresh activity, so the count must be exactly one reload.
			assertEquals(page.getSimpleName(), 1, shadowOf(webView(activity)).getReloadInvocations());
		}
	}

	@Test
	public void refreshShowsProgressWhileThePageLoads() {
		for (Class<?> page : PAGES) {
			Activity activity = open(page);
			WebView webView = webView(activity);
			Menu menu = menu(activity);
			// Before any load starts, the refresh item has no action view.
			assertNull(menu.findItem(R.id.refresh).getActionView());

			// Calls the registered client directly, as the web view does when a load starts.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/x", null);
			assertNotNull(page.getSimpleName(), menu.findItem(R.id.refresh).getActionView());
			// The menu built earlier and a newly built one must both show progress, so the page
			// has to keep its loading state for menus created later.
			assertNotNull(page.getSimpleName(), menu(activity).findItem(R.id.refresh).getActionView());

			shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/x");
			// After the load finishes, a newly built menu must show plain refresh again.
			assertNull(page.getSimpleName(), menu(activity).findItem(R.id.refresh).getActionView());
		}
	}

	/**
	 * Sends the down and up events of a full key press, since the page's back handling may act on
	 * either one.
	 */
	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesBackInHistoryAndClosesThePageWithout() {
		for (Class<?> page : PAGES) {
			Activity activity = open(page);
			shadowOf(webView(activity)).setCanGoBack(true);
			pressBack(activity);
			assertEquals(page.getSimpleName(), 1, shadowOf(webView(activity)).getGoBackInvocations());
			assertFalse(activity.isFinishing());

			// Without history the goBack count stays at 1, and the activity must finish instead.
			shadowOf(webView(activity)).setCanGoBack(false);
			pressBack(activity);
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertTrue(page.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		for (Class<?> page : PAGES) {
			Activity activity = open(page);
			// Calls the registered listener directly with a PDF URL. The page must start an
			// ACTION_VIEW intent for that exact URL.
			shadowOf(webView(activity)).getDownloadListener()
					.onDownloadStart("http://files.example/a.pdf", "agent", "attachment", "application/pdf", 10);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://files.example/a.pdf", intent.getDataString());
		}
	}

	@Test
	public void recreatedPageRestoresItsWebViewInsteadOfLoading() {
		for (Class<?> page : PAGES) {
			Bundle saved = new Bundle();
			ActivityController<Activity> first = build(page, null).setup();
			// Adds a visited entry so that a restore can be told apart from a fresh load of
			// index.html.
			shadowOf(webView(first.get())).pushEntryToHistory("file:///android_asset/visited.html");
			first.saveInstanceState(saved);
			assertTrue(page.getSimpleName(), saved.containsKey("android:viewHierarchyState"));
			// setup(saved) hands the bundle to create. The last loaded URL must then be the
			// restored history's entry, not index.html.
			Activity activity = build(page, null).setup(saved).get();
			assertEquals(page.getSimpleName(), "file:///android_asset/visited.html",
					shadowOf(webView(activity)).getLastLoadedUrl());
		}
	}

	@Test
	public void chromeClientGrantsGeolocationToTheAskingOrigin() {
		for (Class<?> page : PAGES) {
			// Records the origin and the allow flag passed to the callback; the retain flag is not
			// checked.
			final List<Object> granted = new ArrayList<Object>();
			shadowOf(webView(open(page))).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example",
					new GeolocationPermissions.Callback() {
						@Override
						public void invoke(String origin, boolean allow, boolean retain) {
							granted.add(origin);
							granted.add(allow);
						}
					});
			// Exactly one invoke is expected, carrying the asking origin with allow set to true.
			assertEquals(2, granted.size());
			assertEquals("https://maps.example", granted.get(0));
			assertEquals(true, granted.get(1));
		}
	}
}
