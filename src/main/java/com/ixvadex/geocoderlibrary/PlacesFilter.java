package com.ixvadex.geocoderlibrary;

import android.widget.Filter;

/**
 * Filter for PlacesAutoCompleteAdapter. performFiltering runs on a worker thread and writes
 * adapter.results from that thread.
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
        PlacesApi placesApi;

        filterResults = new FilterResults();
        // A null constraint gives count 0 and leaves adapter.results unchanged.
        if (constraint != null) {
        	placesApi = new PlacesApi();
            adapter.results = placesApi.fetchPredictions(constraint.toString());
            filterResults.values = adapter.results;
            // fetchPredictions must not return null here, or size() throws.
            filterResults.count = adapter.results.size();
        }

        return filterResults;
    }

    @Override
    protected final void publishResults(final CharSequence constraint, final FilterResults results) {
        // A zero count invalidates the list instead of refreshing it.
        if ((results != null) && (results.count > 0)) {
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
