/*
 * Displays a single web page inside an ActionBarSherlock activity. onCreate configures action bar
 * navigation and a WebView with JavaScript, storage and zoom settings. It then chooses the first
 * page from an intent extra, saved state or a string resource. The lifecycle callbacks keep
 * PageLifecycle, the WebView and CookieSyncManager in step: the WebView and cookie sync are paused
 * in onPause and resumed in onResume. The back key steps through WebView history first, and the
 * refresh item reloads the page.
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
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage182538 extends SherlockActivity {

	WebView webView;

	private MenuItem refreshItem;

	protected final void showActionProgress() {
		if(refreshItem != null) {
		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);}
	}

	protected final void hideActionProgress() {
		if(refreshItem != null) {
		refreshItem.setActionView(null);}
	}

	@Override
	public void onBackPressed() {
		PageLifecycle.onBackPressed(this);
		super.onBackPressed();
	}

    private static ListLoader listLoader = new ListLoader();

	int navigationMode = -1;

	private int mOrientation = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.custompage182538);
		// The lookup runs only while the field still holds -1, so a mode already assigned before
		// onCreate is kept.
		if(this.navigationMode == -1) {navigationMode = ActionBarHelper.getNavigationMode(this);}

		final ActionBar ab = getSupportActionBar(); 
		
        // When there is no action bar, list navigation setup is skipped.
        if (ab != null) {
            ActionBarHelper.setup(ab, false, listLoader.load(this, "list"));
    		ActionBarHelper.setNavigationMode(ab, navigationMode);
        }



		// Creates the singleton that onPause and onResume later fetch with getInstance(). Without
		// this step, getInstance() throws IllegalStateException.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }            
		webView.setWebViewClient(new Page182538ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        // For a package name p, the path is "/data/data/p/databases/", the app's private databases
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" +   getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {webView.getSettings().setPluginState(WebSettings.PluginState.ON);} 
		
	
		// One flag, true by default, drives all four zoom and viewport settings. Turning it off
		// also disables overview mode and the wide viewport.
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

		webView.setDownloadListener(new PageDownloadListener(this));

        String page = null;
		Intent intent = getIntent();
		if(intent != null) {
			page = intent.getStringExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE");
		}
		if(page != null && !page.equals("")) {
			webView.loadUrl("file:///android_asset/Custompage182538" + page);
		} else if(savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}else{
			webView.loadUrl(getString(R.string.Custompage182538_webview_content));
		}
		
		PageLifecycle.attach(this, (LinearLayout)findViewById(R.id.contentLayout),
				LayoutMode.NONE);
		AppInitializer.initialize(this);
	}

    // Calls a no-argument WebView method by name, ignoring it when unavailable.
    private void invokeWebViewMethod(String name) {
        // Reflection calls the WebView's own no-argument method when it exists. Missing methods
        // and exceptions thrown inside the call are swallowed, so pause and resume are best
        // effort.
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }



	boolean allowNavigation = true;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomControlsEnabled = true;

	
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// If showProgress is set, the spinner replaces the refresh icon as soon as the menu
		// exists.
		refreshItem = menu.findItem(R.id.refresh); 
		if(showProgress){
			showActionProgress();
		}
        
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		PageLifecycle.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case(R.id.refresh): {
			if (webView != null) {
				webView.reload();
			}
			return true;
		}

		default:
			// Items not handled above go to ActionBarHelper first; the superclass sees them only
			// when the helper returns false.
			return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return DialogFactory.createAboutDialog(this);
		default:
			return super.onCreateDialog(id);
		}
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onPause() {
		// Order on pause: PageLifecycle is notified before super.onPause, then the WebView is
		// paused and cookie syncing stops.
		PageLifecycle.pauseSession();
		PageLifecycle.onPause(this);
		super.onPause();
        invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();	
	
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
	

	@Override
	protected void onResume(){
		// Resume runs in roughly the reverse order: super first, then the WebView, then cookie
		// syncing, and PageLifecycle last.
		super.onResume();
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();	
		PageLifecycle.onResume(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycle.onStart(this);
		ActionBarHelper.restoreNavigationMode(getSupportActionBar(), this.navigationMode);

	}

	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycle.stopSession();
	}



}
