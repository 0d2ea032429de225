package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import ixvadex.MapsRuler.R;

/** Shows the legal text, with the same title bar as the other About/Terms screens. */
public class LegalActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.legalactivity);
	}
}
