/*
 * Feeds an autocomplete adapter: each typed constraint goes to PlacesApi.fetchPredictions, and the
 * prediction list replaces the adapter's results before the adapter is told to refresh or
 * invalidate.
 */
package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;

import java.util.ArrayList;

/**
 * Filter for PlacesAutoCompleteAdapter. performFiltering runs on a worker thread; publishResults
 * writes adapter.results on the UI thread.
 */
final class PlacesFilter extends Filter {
    private final PlacesAutoCompleteAdapter adapter;

    PlacesFilter(final PlacesAutoCompleteAdapter placesAutoCompleteAdapter) {
        super();
        adapter = placesAutoCompleteAdapter;
    }

    @Override
    protected final FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults filterResults;

        filterResults = new FilterResults();
        // A null constraint skips the fetch, leaving values null and count 0.
        if (constraint != null) {
            ArrayList<PlacesAutoCompleteResult> results = PlacesApi.fetchPredictions(constraint.toString());
            filterResults.values = results;
            // A failed fetch gives null, and no rows.
            filterResults.count = results == null ? 0 : results.size();
        }

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(final CharSequence constraint, final FilterResults results) {
        // With a null constraint the adapter keeps its old results, but count 0 still invalidates
        // it below.
        if (constraint != null) {
            adapter.results = (ArrayList<PlacesAutoCompleteResult>) results.values;
        }
        // A failed fetch and an empty prediction list both reach count 0 and take the invalidate
        // branch.
        if ((results != null) && (results.count > 0)) {
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
