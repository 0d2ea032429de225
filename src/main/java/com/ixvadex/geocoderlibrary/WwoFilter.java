package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

/**
 * Fills the adapter from the WorldWeatherOnline search alone.
 */
final class WwoFilter extends Filter {

	final AdapterAutoCompleteWWO adapter;

	WwoFilter(AdapterAutoCompleteWWO autoCompleteAdapter) {
		super();
		this.adapter = autoCompleteAdapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// A null constraint keeps the previous results and reports a count of 0.
		if (constraint != null) {
			WwoGeoCoder wwoGeoCoder = new WwoGeoCoder();
			adapter.results = wwoGeoCoder.search(
					constraint.toString());

			filterResults.values = adapter.results;
			filterResults.count = adapter.results.size();
		}
		return filterResults;
	}

	@Override
	protected final void publishResults(CharSequence contraint,
			FilterResults results) {
		// An empty result invalidates the list instead of refreshing it.
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
