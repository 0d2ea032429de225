/*
 * Empties the activity's search field and hides the clear button, both reached through the
 * ClearButtonTextWatcher it holds.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
	final ClearButtonTextWatcher holder;

	SearchClearClickListener(ClearButtonTextWatcher holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View aView) {
		holder.activity.searchField.setText("");
		holder.clearButton.setVisibility(View.INVISIBLE);
	}
}
