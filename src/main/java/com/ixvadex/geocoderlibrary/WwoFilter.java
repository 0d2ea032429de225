package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.util.ArrayList;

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
		// A null constraint reports a count of 0.
		if (constraint != null) {
			WwoGeoCoder wwoGeoCoder = new WwoGeoCoder();
			ArrayList<GeoCoderPoint> results = wwoGeoCoder.search(
					constraint.toString());

			filterResults.values = results;
			// A failed search gives null, and no rows.
			filterResults.count = results == null ? 0 : results.size();
		}
		return filterResults;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void publishResults(CharSequence contraint,
			FilterResults results) {
		// The rows change here, on the UI thread that reads them; a null constraint keeps the
		// previous results.
		if (contraint != null)
			adapter.results = (ArrayList<GeoCoderPoint>) results.values;
		// An empty result invalidates the list instead of refreshing it.
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
