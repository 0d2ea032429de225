/*
 * Click listener for the about row of AboutTermsActivity; it keeps the activity, but its onClick
 * does nothing.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class AboutTermsAboutClickListener implements View.OnClickListener {
	final AboutTermsActivity activity;

	AboutTermsAboutClickListener(AboutTermsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
