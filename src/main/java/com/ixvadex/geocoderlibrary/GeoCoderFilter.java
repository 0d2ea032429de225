/*
 * Filter behind the geocoder adapter that merges two sources for each typed query.
 * performFiltering runs on the Filter's worker thread and calls GeoCoderSearch.search and then
 * WwoGeoCoder.search, one after the other. Their lists are joined with the device geocoder's
 * points first. publishResults then hands the merged list to the adapter on the UI thread and
 * notifies it.
 */
package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.util.ArrayList;

final class GeoCoderFilter extends Filter {

	final AdapterAutoCompleteAndroidGeoCoder adapter;

	GeoCoderFilter(AdapterAutoCompleteAndroidGeoCoder autoCompleteAdapter) {
		super();
		this.adapter = autoCompleteAdapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// A null constraint reports a count of 0.
		if (constraint != null) {

			ArrayList<GeoCoderPoint> resultAndroid = GeoCoderSearch.search(
					adapter.context, constraint.toString());
			WwoGeoCoder wwoGeoCoder = new WwoGeoCoder();
			ArrayList<GeoCoderPoint> resultWwo = wwoGeoCoder.search(constraint
					.toString());

			ArrayList<GeoCoderPoint> results = new ArrayList<GeoCoderPoint>();
			// Either source returns null when it fails; a null list adds nothing, so 3 device
			// results and a failed web search still give 3 rows.
			if (resultAndroid != null)
				results.addAll(resultAndroid);
			if (resultWwo != null)
				results.addAll(resultWwo);

			filterResults.values = results;
			filterResults.count = results.size();

		}
		return filterResults;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void publishResults(CharSequence contraint,
			FilterResults results) {
		// The rows change here, on the UI thread that reads them; a null constraint leaves them as
		// they were.
		if (contraint != null)
			adapter.results = (ArrayList<GeoCoderPoint>) results.values;
		// A count of 0, which includes the null-constraint case, calls notifyDataSetInvalidated
		// instead of notifyDataSetChanged.
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
