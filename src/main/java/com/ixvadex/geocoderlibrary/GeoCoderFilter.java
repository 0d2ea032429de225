package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.util.ArrayList;

/**
 * Lists Android geocoder matches first, then WorldWeatherOnline matches, in one list.
 */
final class GeoCoderFilter extends Filter {

	final AdapterAutoCompleteAndroidGeoCoder adapter;

	GeoCoderFilter(AdapterAutoCompleteAndroidGeoCoder autoCompleteAdapter) {
		super();
		this.adapter = autoCompleteAdapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// A null constraint leaves adapter.results as it was and reports a count of 0.
		if (constraint != null) {

			// Both lookups block the filter's background thread, one after the other.
			GeoCoderSearch geoCoderSearch = new GeoCoderSearch();
			ArrayList<GeoCoderPoint> resultAndroid = geoCoderSearch.search(
					adapter.context, constraint.toString());
			WwoGeoCoder wwoGeoCoder = new WwoGeoCoder();
			ArrayList<GeoCoderPoint> resultWwo = wwoGeoCoder.search(constraint
					.toString());

			adapter.results = new ArrayList<GeoCoderPoint>();
			if (resultAndroid != null)
				adapter.results.addAll(resultAndroid);
			if (resultWwo != null)
				adapter.results.addAll(resultWwo);

			filterResults.values = adapter.results;
			filterResults.count = adapter.results.size();

		}
		return filterResults;
	}

	@Override
	protected final void publishResults(CharSequence contraint,
			FilterResults results) {
		// Zero results invalidate the list, so the dropdown treats its data as gone.
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
