/*
 * Builds a menu screen of six rows, each wired to a click listener that receives this activity.
 * Through onCreateDialog it serves the shared library's info and help dialogs and its error
 * message by numeric id.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import ixvadex.MapsRuler.R;

public class OtherActivity extends Activity {

	private int state = 0;

	protected SharedPreferences preferences;
	/**
	 * One editor is shared for the lifetime of this screen.
	 */
	protected SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The preferences file and its editor are ready before any row listener is attached.
		preferences = getSharedPreferences("MapsRuler_Preferences",
				Context.MODE_PRIVATE);

		preferencesEditor = preferences.edit();

		// Has to precede setContentView, since window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.otheractivity);

		((LinearLayout) findViewById(R.id.linearLayoutBugReportContainer))
				.setOnClickListener(new CommonLibraryClickListener(this));

		((LinearLayout) findViewById(R.id.linearLayoutOtherApplicationContainer))
				.setOnClickListener(new CommonLibraryToastClickListener(this));

		((LinearLayout) findViewById(R.id.linearLayoutHelpContainer))
				.setOnClickListener(new OpenDialog42Listener(this));
		
		((LinearLayout) findViewById(R.id.linearLayoutAboutContainer))
		.setOnClickListener(new OpenAboutTermsClickListener(this));

		((LinearLayout) findViewById(R.id.linearLayoutRateThisApp))
				.setOnClickListener(new MarketLinkClickListener(this));
		
		
		((LinearLayout) findViewById(R.id.linearLayoutBuyProContainer))
		.setOnClickListener(new BuyProClickListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		LogUtils.debug("MapsRuler2", "SettingsActivity onCreateDialog");
		
		CommonLibrary cl = new CommonLibrary();

		// Ids 41 and 42 return new library dialogs. Id 43 only shows the error message and, like
		// any other id, returns null.
		switch (id) {

		case 41:
			
			return cl.createInfoDialog(this);

		case 42:
			return cl.createHelpDialog(this);

		case 43:

			CommonLibrary.showErrorMessage(this, 0);

			break;

		}
		return null;
	}

}
