/*
 * Hosts one web page in a WebView under a Sherlock action bar. onCreate sets up the action bar and
 * the WebView settings and clients, then chooses what to load: an asset path from an intent extra,
 * else the saved WebView state, else a URL from a string resource. The lifecycle callbacks forward
 * to PageLifecycle, and they pause and resume both the WebView and cookie syncing.
 * onSaveInstanceState stores the WebView state that onCreate later restores. The refresh menu item
 * reloads the page, and showProgress and hideProgress swap its action view once the menu exists.
 */
package com.mivorio.dev314229.app371667;

import android.app.Dialog;
import android.content.Intent;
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

public class Custompage182545 extends SherlockActivity {
    /**
     * Static, so every instance of this activity shares one loader; onCreate passes its "list"
     * result to the action bar setup.
     */
    private static ListLoader listLoader = new ListLoader();
    
	private MenuItem refreshItem;
	/**
	 * -1 means not yet known; onCreate fills it from ActionBarHelper and onStart reapplies it.
	 */
	int actionBarMode = -1;
	private int savedActionBarMode = -1;
    WebView webView;
    
    boolean scrollEnabled = true;
    boolean showRefreshProgress = false;
    boolean geolocationEnabled = false;
    /**
     * Drives four settings in onCreate: the built-in zoom controls, zoom support, overview mode
     * and the wide viewport.
     */
    private boolean zoomEnabled = true;
    
    // Calls a no-argument WebView method by name, ignoring it where the platform lacks it.
    private void invokeWebMethod(String name) {
    	try {
			if(webView != null) {
				Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
    }
	
	/**
	 * refreshItem stays null until onCreateOptionsMenu runs, so calling this or hideProgress
	 * earlier does nothing.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

    @Override
	public void onBackPressed() {
    	// PageLifecycle is told before super, because the default back handling finishes the
    	// activity.
    	PageLifecycle.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage182545);

		if (actionBarMode == -1)
			actionBarMode = ActionBarHelper.getNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setup(actionBar, false, listLoader.load(this, "list"));
			ActionBarHelper.setNavigationMode(actionBar, actionBarMode);
		}
            
		// The sync manager must exist before onPause and onResume call getInstance on it.
		CookieSyncManager.createInstance(this);
        
        webView = (WebView)findViewById(R.id.webView1);
  
        webView.setWebChromeClient(new PageChromeClient(this));
        
        if(geolocationEnabled){
        	webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient182545(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true); 
        webView.getSettings().setDatabaseEnabled(true);
        // The web database goes under the app's own data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only above ECLAIR_MR1, that is from API level 8.
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.ECLAIR_MR1){
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new PageDownloadListener(this));
        
        // getStringExtra returns null when the extra is absent, so the check below tests both null
        // and empty.
        String navigationPage = "";
        
        Intent intent = getIntent();
        if (intent != null)
        	navigationPage = intent.getStringExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE");

        if ((navigationPage != null) && !navigationPage.equals("")) {
            webView.loadUrl("file:///android_asset/Custompage182545" + navigationPage);
        } else if (savedInstanceState != null)
        	webView.restoreState(savedInstanceState);
        else
        	webView.loadUrl(getString(R.string.Custompage182545_webview_content));
        
        PageLifecycle.attach(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
        
        AppInitializer.initialize(this);
    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	
    	switch (id) {
			// Dialog id 0 is the about dialog; any other id goes to the default handling.
			case 0: dialog = DialogFactory.createAboutDialog(this); break;
			default: dialog = super.onCreateDialog(id);
		}
    
		return dialog;
	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);
    	inflater.inflate(R.menu.default_options_menu, menu);
    	// Kept so the progress methods can swap this item's action view.
    	refreshItem = menu.findItem(R.id.refresh);
    	
    	if(showRefreshProgress){
    		showProgress();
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
        // Back first walks the WebView history; only with no history left does the key reach the
        // activity and its onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true unless neither ActionBarHelper nor the superclass handles the item.
		boolean result = true;
		
		switch (item.getItemId()) {		 
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				
				break;
			default:
				if (!ActionBarHelper.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
					result = false;
		}

		return result;
	}

	@Override
	protected void onPause() {
		// The session is paused and PageLifecycle told before super.onPause; then the WebView is
		// paused by reflection and cookie syncing stops.
		PageLifecycle.pauseSession();
		PageLifecycle.onPause(this);
		
    	super.onPause();
    	
    	invokeWebMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }
    
    @Override
	protected void onResume() {
		// Mirrors onPause in reverse order: super first, then the WebView and cookies, and
		// PageLifecycle last.
		super.onResume();

		invokeWebMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		PageLifecycle.onResume(this);
	}

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with restoreState in onCreate, which uses it only when no navigation extra was
		// given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		PageLifecycle.onStart(this);
		// Reapplies the mode captured in onCreate each time the activity becomes visible.
		ActionBarHelper.restoreNavigationMode(getSupportActionBar(), actionBarMode);
	}

    @Override
	protected void onStop() {
		super.onStop();
		
		// Unlike pauseSession in onPause, this runs after the superclass call.
		PageLifecycle.stopSession();
	}

}
