/*
 * Builds the app's About dialog by inflating a themed layout, filling in whichever of its text and
 * image views exist, and wrapping the result in an AlertDialog with a single OK button. Each view
 * is looked up by id and changed only when found, so a layout that leaves a view out still works.
 * The app version comes from the package manager through a private helper, and the other lines are
 * filled from format strings.
 */
package com.mivorio.dev314229.app371667;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Used to create standard dialogs.
 *
 */
final class DialogFactory {

	/**
	 * The private constructor stops instantiation, so the class is used only through its static
	 * methods.
	 */
	private DialogFactory() {
	}
	
	/**
	 * Returns the dialog without showing it, so the caller must call show(); the title puts the
	 * app name into a format string.
	 */
	static AlertDialog createAboutDialog(Context context) {
    	String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));

		// The layout at 27 and the builder at 101 both use this wrapper, so the view and the
		// dialog share the AboutDialog style.
		ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AboutDialog);
    	View view = View.inflate(ctw, R.layout.about_dialog, null);

    	TextView appVersion = (TextView) view.findViewById(R.id.app_version);
    		
    	if (appVersion != null) {
    		// If the version lookup fails, an empty string fills the version placeholder.
    		String html = context.getString(R.string.about_dialog_app_version, getAppVersion(context));
    		appVersion.setText(Html.fromHtml(html));
    	}
    	
    	TextView appDeveloper = (TextView) view.findViewById(R.id.app_developer);
    	
    	if (appDeveloper != null) {
    		// The anchor in the HTML responds to taps only with this movement method set; without
    		// it the link text would show but do nothing.
    		appDeveloper.setMovementMethod(LinkMovementMethod.getInstance());
    		
    		String html = context.getString(R.string.about_dialog_developed_by, "<b><a href=\"" + "http://profiles.example/developer" + "\">" + "Sample Studio" + "</a></b>");
    		appDeveloper.setText(Html.fromHtml(html));
    		// The developer line is shown explicitly, whatever visibility the layout gives it.
    		appDeveloper.setVisibility(View.VISIBLE);
    	}
    	
    	TextView buildVersion = (TextView) view.findViewById(R.id.build_version);
    	
    	if (buildVersion != null) {
    		String html = context.getString(R.string.about_dialog_build_version, "4.0.11" + "/" + "313");
    		// Plain setText is used here, so markup in this string is shown as text and not
    		// rendered, unlike the version line.
    		buildVersion.setText(html);
    	}
    	
    	TextView copyright = (TextView) view.findViewById(R.id.copyright);
    	
    	if (copyright != null) {
    		String html = context.getString(R.string.about_dialog_copyright, "2014");
    		copyright.setText(html);
    	}
    	
		// One listener is shared by the logo and the banner, so tapping either does the same
		// thing.
		MivorioLinkListener mivorioLinkListener = new MivorioLinkListener(context);
    	
    	View separator = view.findViewById(R.id.about_separator);
    	
    	if (separator != null) {
    		// The separator, the custom text and the analytics notice are always hidden.
    		separator.setVisibility(View.GONE);
    	}
    	
    	TextView tv = (TextView) view.findViewById(R.id.about_mivorio);
    	
    	if (tv != null) {
    		tv.setMovementMethod(LinkMovementMethod.getInstance());
			String html = context.getString(R.string.about_dialog_mivorio_blurb, "<b><a href=\"" + "http://profiles.example/developer" + "\">" + "Mivorio" + "</a></b>");
    		tv.setText(Html.fromHtml(html));
    	}
    	
		View imageView = view.findViewById(R.id.mivorio_logo);
		
		if (imageView != null) {
			imageView.setOnClickListener(mivorioLinkListener);
		}

		imageView = view.findViewById(R.id.mivorio_banner);
		
		if (imageView != null) {
			imageView.setOnClickListener(mivorioLinkListener);
		}
		
		TextView customTextView = (TextView) view.findViewById(R.id.custom_text);
		
		if (customTextView != null) {
			customTextView.setVisibility(View.GONE);
		}

		ResourceInitializer.initialize();
    	View analyticsNotice = view.findViewById(R.id.analytics_notice);
    	
    	if (analyticsNotice != null) {
    		analyticsNotice.setVisibility(View.GONE);
    	}
		
		// The OK button has a null listener, so clicking it only dismisses the dialog.
		AlertDialog dialog = 
				new AlertDialog.Builder(ctw)
				.setTitle(title)
				.setView(view)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.ic_launcher_icon)
				.create();
		
		return dialog;
		
	}
	
	/**
	 * Reads the versionName of this app's own package; if the package is not found, the exception
	 * is caught and an empty string is returned.
	 */
	private static String getAppVersion(Context context) {
		String appVersion = "";
		
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		
		return appVersion;
	}
}
