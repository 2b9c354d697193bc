/*
 * Shows one web page inside an activity with an action bar. onCreate sets up the WebView and picks
 * what to load: an asset page named by the NAVIGATION_PAGE intent extra, else the state saved in
 * the bundle, else the URL in the Custompage182536_webview_content string. Lifecycle callbacks
 * call into PageLifecycle, and pause and resume the WebView and cookie syncing in mirrored order.
 * The back key steps through WebView history before leaving, and the refresh item reloads the
 * page, its action view doubling as a progress spinner.
 */
package com.mivorio.dev314229.app371667;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage182536 extends SherlockActivity {
	/**
	 * Static, so every instance of this activity shares one loader; onCreate asks it for the
	 * "list" entries passed to the action bar setup.
	 */
	private static ListLoader listLoader = new ListLoader();
	int navigationMode = -1;
	private int tabIndex = -1;
	boolean autoLoad = true;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu runs, so showProgressIndicator and hideProgressIndicator do
	 * nothing before the menu exists.
	 */
	private MenuItem refreshItem;
	WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage182536);
		
		if (navigationMode == -1)
			navigationMode = ActionBarHelper.getNavigationMode(this);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setup(actionBar, false, listLoader.load(this, "list"));
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);
		}
		// onPause and onResume call CookieSyncManager.getInstance, which needs this instance to
		// exist first.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient(this));
		
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		
		webView.setWebViewClient(new Custompage182536WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists from API 8, so the strict "greater than ECLAIR_MR1" (API 7) test
		// skips it on older devices.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new PageDownloadListener(this));
		
		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE");
		}
		if ((navigationPage != null) && (!navigationPage.equals("")))
			webView.loadUrl("file:///android_asset/Custompage182536" + navigationPage);
		else if (savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else
			webView.loadUrl(getString(R.string.Custompage182536_webview_content));
		PageLifecycle.attach(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
		AppInitializer.initialize(this);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);    
        inflater.inflate(R.menu.default_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress)
        	showProgressIndicator();
        return super.onCreateOptionsMenu(menu);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh reports handled even if webView is null; other items try ActionBarHelper, then
		// the superclass, and false comes back only when both decline.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				if (!super.onOptionsItemSelected(item)) {
					return false;
				}
			}
		}
        return true;
    }

	@Override
	protected void onPause() {
		// PageLifecycle runs before the superclass, and the WebView and cookie sync stop after it;
		// onResume undoes these in the opposite order.
		PageLifecycle.pauseSession();
		PageLifecycle.onPause(this); 
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		PageLifecycle.onResume(this);
	}

	@Override
	protected void onDestroy() {
		PageLifecycle.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		PageLifecycle.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 builds the about dialog; any other id goes to the superclass, whose default returns
		// null.
		case 0:
			dialog = DialogFactory.createAboutDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	protected final void showProgressIndicator() {
        if (refreshItem != null)
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgressIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
	private void invokeWebViewMethod(String name) { // calls a no-argument WebView method by name, ignoring failures
		if (webView != null) {
			try {
				// getMethod sees only public methods, so where WebView lacks a public method of
				// that name the call is skipped and pausing or resuming carries on.
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With history, one page back is taken and the key is consumed; otherwise default key
		// handling runs, which can end in onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycle.onStart(this);
		ActionBarHelper.restoreNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Called after the superclass, pairing with pauseSession in onPause.
		PageLifecycle.stopSession();
	}
}
