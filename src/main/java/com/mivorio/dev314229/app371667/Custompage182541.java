/*
 * Shows one web page in a WebView inside an action-bar activity and keeps that page in step with
 * the activity lifecycle. onCreate sets up the action bar, configures the WebView's clients and
 * settings, then picks the first page from the launch intent, from saved state or from a string
 * resource. The back key steps through WebView history before leaving, and the refresh menu item
 * reloads the page. Each lifecycle callback forwards to PageLifecycle and pauses or resumes the
 * WebView and cookie sync to match.
 */
package com.mivorio.dev314229.app371667;

import android.annotation.SuppressLint;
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

public class Custompage182541 extends SherlockActivity {

	/**
	 * Static, so every instance of this activity shares one loader; onCreate uses it to fetch the
	 * "list" data passed to the action bar setup.
	 */
	private static ListLoader resolver = new ListLoader();
	WebView webView;

	/**
	 * Set in onCreateOptionsMenu and null until then, so the progress methods do nothing before
	 * the menu exists.
	 */
	private MenuItem refreshItem;

	/**
	 * -1 means no mode is chosen yet; onCreate fills it in from ActionBarHelper, and onStart
	 * reapplies the stored value.
	 */
	int navigationMode = -1;
	private int pendingNavigationMode = -1;

	boolean keepHistory = true;
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

	/**
	 * Calls a public no-argument WebView method by name through reflection, so a method the
	 * running platform lacks is skipped silently; exceptions thrown inside the method are
	 * swallowed as well. Does nothing before onCreate sets webView.
	 */
	private void invokeWebViewMethod(String aMethodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(aMethodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            // Replaces the refresh icon with an indeterminate progress view; hideRefreshProgress
            // clears the action view to bring the icon back.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // PageLifecycle sees the press before the default handling finishes the activity.
        PageLifecycle.onBackPressed(this);
        super.onBackPressed();
    }

	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage182541);

        if (navigationMode == -1) {
            navigationMode = ActionBarHelper.getNavigationMode(this);
        }

        final ActionBar actionBar = getSupportActionBar();

        // When there is no action bar, its setup is skipped but the WebView is still configured.
        if (actionBar != null) {
            ActionBarHelper.setup(actionBar, false, resolver.load(this, "list"));
            ActionBarHelper.setNavigationMode(actionBar, navigationMode);
        }

		// Must run before onPause and onResume call CookieSyncManager.getInstance, which fails if
		// no instance exists.
		CookieSyncManager.createInstance(this);
		webView = ((WebView) findViewById(R.id.webView1));
        webView.setWebChromeClient(new PageChromeClient(this));
        // geolocationEnabled starts false, so geolocation stays off unless the field is changed
        // first.
        if(geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
		webView.setWebViewClient(new PageWebViewClient182541(this));
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists only from API 8, so it is applied only above ECLAIR_MR1 (API 7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // One flag drives all four zoom and viewport settings, so turning zoomEnabled off also
        // drops wide viewport and overview fitting.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new PageDownloadListener(this));

        String startupUrl = "";

        // see if specific page has been requested
        Intent intent = getIntent();
        if (intent != null) {
            startupUrl = intent.getStringExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE");
        }

        if ((startupUrl != null) && !startupUrl.equals("")) {
            //if an override url was passed in, use that instead of the default page
            startupUrl = "file:///android_asset/" + "Custompage182541" + startupUrl;
            webView.loadUrl(startupUrl);
        } else if (savedInstanceState != null) {
            // Restores the back/forward list written by onSaveInstanceState.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage182541_webview_content));
        }
		PageLifecycle.attach(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);

        AppInitializer.initialize(this);
	}

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog;

        // Only id 0 is built here, as the about dialog; other ids go to the platform default,
        // which returns null for ids it does not know.
        switch (id) {
            case 0:
                dialog = DialogFactory.createAboutDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

	@SuppressWarnings("deprecation") @Override
	public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater supportMenuInflater = getSupportMenuInflater();
        supportMenuInflater.inflate(R.menu.webview_options_menu, menu);
        supportMenuInflater.inflate(R.menu.default_options_menu, menu);

        // Looked up after both menus are inflated; findItem returns null if neither of them
        // defines the item.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
            showRefreshProgress();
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
		// Back first steps through WebView history; only when there is none does the key fall
		// through to the default handling, which reaches onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
		switch (item.getItemId()) {
		// Refresh counts as handled even when there is no WebView to reload.
		case R.id.refresh:
			if (webView  != null) {
				webView.reload();
			}
			break;
        default:
            // Short-circuits, so the superclass sees the item only if ActionBarHelper did not
            // handle it.
            handled = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onPause() {
        // The session and PageLifecycle are paused before super, and then the WebView and cookie
        // sync stop; onResume runs the same steps in the reverse order.
        PageLifecycle.pauseSession();
        PageLifecycle.onPause(this);
    	super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        PageLifecycle.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Puts the WebView history into the bundle, so onCreate can restore it when no page extra
		// is given.
		webView.saveState(outState);
	}

    @Override
    protected void onStart() {
        super.onStart();
        PageLifecycle.onStart(this);
        // Reapplies the stored navigation mode on each start, after PageLifecycle has been told.
        ActionBarHelper.restoreNavigationMode(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The session stops only after the superclass has stopped, unlike onPause, which acts
        // before super.
        PageLifecycle.stopSession();
    }
}
