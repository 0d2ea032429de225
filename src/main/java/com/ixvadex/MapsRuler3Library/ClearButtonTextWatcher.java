/*
 * Keeps a search field's clear button in step with the field's text: only onTextChanged does work,
 * setting the button's visibility and attaching a SearchClearClickListener that is handed this
 * watcher, and with it the stored activity and button.
 */
package com.ixvadex.MapsRuler3Library;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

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
	public final void beforeTextChanged(CharSequence charSequence, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before,
			int count) {
		// An empty field hides the button but keeps its layout space.
		this.clearButton.setVisibility(charSequence.length() == 0 ? View.INVISIBLE : View.VISIBLE);
		// A new listener object replaces the previous one on every text change, so the button
		// always holds one built around this watcher.
		this.clearButton.setOnClickListener(new SearchClearClickListener(this));
	}
}
