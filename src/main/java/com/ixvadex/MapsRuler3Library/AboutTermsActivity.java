/*
 * Shows the about-and-terms screen. It wires the about, legal, version and privacy rows to click
 * listeners and fills the version label from the package info. Through onCreateDialog it supplies
 * the shared library's info, help and rate dialogs and its error message by numeric id.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

import ixvadex.MapsRuler.R;

public class AboutTermsActivity extends Activity {

	protected LinearLayout contentContainer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.abouttermsactivity);

		((LinearLayout) findViewById(R.id.linearLayoutAboutContainer))
				.setOnClickListener(new AboutTermsAboutClickListener(this));

		((LinearLayout) findViewById(R.id.linearLayoutLegalContainer))
				.setOnClickListener(new OpenLegalClickListener(this));

		((LinearLayout) findViewById(R.id.linearLayoutVersionContainer))
				.setOnClickListener(new NoOpClickListener2(this));

		// Stays empty if the package lookup fails, so the label is then blank.
		String versionText = "";

		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			int versionCode = pInfo.versionCode;
			// For versionName 2.1 and versionCode 14 this gives 2.1 (#14).
			String versionName = pInfo.versionName + " (#" + versionCode + ")";

			versionText = versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		((TextView) findViewById(R.id.textViewDesciptionVersion))
				.setText(versionText);

		((LinearLayout) findViewById(R.id.linearLayoutPrivacyContainer))
				.setOnClickListener(new OpenPrivacyClickListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		CommonLibrary cl = new CommonLibrary();

		// Id 7 only shows the error message and then returns null, as do unknown ids.
		switch (id) {
			case 1:
				return cl.createInfoDialog(this);
			case 2:
				return cl.createHelpDialog(this);
			case 7:

				CommonLibrary.showErrorMessage(this, 0);
				break;

			case 48:

				return cl.createRateDialog(this, 30);
			
		}
		return dialog;
	}
}
