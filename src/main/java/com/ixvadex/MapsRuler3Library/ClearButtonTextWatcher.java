package com.ixvadex.MapsRuler3Library;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

/**
 * Keeps the search field's clear button in step with the text: it is shown only while the field
 * has text.
 */
final class ClearButtonTextWatcher
implements TextWatcher {
	final MainActivity activity;
	final ImageButton clearButton;

	ClearButtonTextWatcher(MainActivity activity, ImageButton imageButton) {
		this.activity = activity;
		this.clearButton = imageButton;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int n,
			int n2, int n3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int n, int n2,
			int n3) {
		ImageButton imageButton = this.clearButton;
		// 4 is View.INVISIBLE and 0 is View.VISIBLE, so an empty field hides the button but keeps
		// its layout space.
		int n4 = charSequence.length() == 0 ? 4 : 0;
		imageButton.setVisibility(n4);
		charSequence.toString();
		this.clearButton.setOnClickListener(new SearchClearClickListener(this));
	}
}
