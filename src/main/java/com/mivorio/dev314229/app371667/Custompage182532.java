/*
 * Shows one web page inside an action-bar activity. onCreate sets up a WebView with scripting,
 * storage and zoom, then loads one of three things: the asset named by an intent extra, the saved
 * WebView state, or a URL from a string resource. Lifecycle callbacks forward to PageLifecycle and
 * keep the WebView and cookie syncing paused or resumed with the activity. The refresh item
 * reloads the page and hosts a spinner once the menu is built. The back key goes through the
 * WebView history before the default handling runs.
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

public class Custompage182532 extends SherlockActivity {

    /**
     * Starts at -1 so onCreate fetches a mode from ActionBarHelper. onStart then restores it on
     * every start.
     */
    int navigationMode = -1;
    boolean firstLoad = true;
    /**
     * Lets onCreateOptionsMenu show the spinner straight away if a load is in progress.
     */
    boolean loading = false;
    /**
     * False by default, so onCreate does not enable geolocation.
     */
    boolean geolocationEnabled = false;
    WebView webView;
    /**
     * Static, so it is shared by every instance. It provides the "list" that onCreate passes to
     * ActionBarHelper.setup.
     */
    private static ListLoader listLoader = new ListLoader();
    private int secondaryStyle = -1;
    /**
     * Assigned in onCreateOptionsMenu; before that the spinner methods do nothing.
     */
    private MenuItem refreshItem;
    /**
     * Controls zoom controls, zoom support, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, if the platform has it.
    private void invokeWebViewMethod(String name) {
        // Avoids a call before onCreate has assigned webView.
        if (this.webView != null) {
            try {
                // Looks up and calls a public method with no parameters. A missing method, an
                // access failure or an exception thrown by the method are all swallowed.
                WebView.class.getMethod(name).invoke(this.webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }

    protected final void showRefreshProgress() {
        if (this.refreshItem != null) {
            // Puts the progress layout in place of the refresh icon; hideRefreshProgress passes
            // null to restore it.
            this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideRefreshProgress() {
        if (this.refreshItem != null) {
            this.refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, which may finish the activity.
        PageLifecycle.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage182532);
        // Fetched only while the value is -1, so a mode set earlier is kept.
        if (this.navigationMode == -1) {
            this.navigationMode = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The mode is applied after setup, which takes false and the shared loader's list.
            ActionBarHelper.setup(supportActionBar, false, listLoader.load(this, "list"));
            ActionBarHelper.setNavigationMode(supportActionBar, this.navigationMode);
        }
        // Must run before onPause and onResume use getInstance.
        CookieSyncManager.createInstance(this);
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new PageChromeClient(this));
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new Page182532ViewClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // For example, package "m.n" gives "/data/data/m.n/databases/".
        this.webView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // Restricted to API 8 and later, where setPluginState exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        this.webView.setDownloadListener(new PageDownloadListener(this));
        // The extra reads as null when absent; null and "" take the same branch.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.mivorio.dev314229.app371667.NAVIGATION_PAGE");
        }
        if (navigationPage == null || navigationPage.equals("")) {
            if (savedInstanceState != null) {
                // Restores the history written by onSaveInstanceState.
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage182532_webview_content));
            }
        } else {
            this.webView.loadUrl("file:///android_asset/Custompage182532" + navigationPage);
        }
        PageLifecycle.attach(this,
                (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
        AppInitializer.initialize(this);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater supportMenuInflater = getSupportMenuInflater();
        // Both resources merge into one menu, the web-view items first.
        supportMenuInflater.inflate(R.menu.webview_options_menu, menu);
        supportMenuInflater.inflate(R.menu.default_options_menu, menu);
        // Null when there is no refresh item, which leaves the spinner methods inert.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.loading) {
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is consumed only while the WebView has history. Any other key, or back with no
        // history, goes to super.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            // Stays handled even if webView is null.
            case R.id.refresh:
                if (this.webView != null) {
                    this.webView.reload();
                    break;
                }
                break;
            default:
                // handled becomes false only if both ActionBarHelper and super ignore the item.
                if (!ActionBarHelper.handleOptionsItem(this, menuItem) && !super.onOptionsItemSelected(menuItem)) {
                    handled = false;

                    break;
                }
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // Pausing goes PageLifecycle, super, WebView, then cookies. onResume runs in the reverse
        // order.
        PageLifecycle.pauseSession();
        PageLifecycle.onPause(this);
        super.onPause();
        // Reflection lets platform levels lacking WebView.onPause skip this quietly.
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
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved after super so onCreate can restore it when no extra is present.
        this.webView.saveState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PageLifecycle.onStart(this);
        // Reapplies the stored navigation mode each time the activity becomes visible.
        ActionBarHelper.restoreNavigationMode(getSupportActionBar(), this.navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageLifecycle.stopSession();
    }
}
