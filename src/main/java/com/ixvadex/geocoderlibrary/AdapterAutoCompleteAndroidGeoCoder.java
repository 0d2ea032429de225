/*
 * Auto-complete adapter whose rows are GeoCoderPoint results, each showing a location name with
 * its address below. getFilter returns a new GeoCoderFilter, which runs both searches and then
 * writes the results field directly. getCount, getItem and getView all read that list rather than
 * ArrayAdapter's own storage, so calling add or clear on the base class does not change what the
 * list shows.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.util.ArrayList;

public class AdapterAutoCompleteAndroidGeoCoder extends ArrayAdapter
		implements Filterable {
	protected ArrayList<GeoCoderPoint> results;
	protected LayoutInflater inflater;
	Context context;

	public AdapterAutoCompleteAndroidGeoCoder(Context context) {
		super(context, ResourceIds.LayoutIds.suggestionRow,
				ResourceIds.ViewIds.title);

		this.context = context;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		// results stays null until a filter pass with a non-null constraint is published, so the
		// list shows no rows before then.
		return results == null ? 0 : results.size();
	}

	@Override
	public Filter getFilter() {
		return new GeoCoderFilter(this);
	}

	@Override
	public Object getItem(int position) {
		if (results == null)
			return null;
		if (position > results.size())
			return null;
		return results.get(position);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(ResourceIds.LayoutIds.suggestionRow, null);

			// Creates a ViewHolder and store references to the two children
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			holder.nameView = (TextView) view
					.findViewById(ResourceIds.ViewIds.title);
			holder.addressView = (TextView) view
					.findViewById(ResourceIds.ViewIds.subtitle);

			view.setTag(holder);
		} else {
			view.getTag();
		}

		// Because the row is passed in, ArrayAdapter reuses it and returns the same view, after
		// setting the title to the item's toString; the setText calls below overwrite that text.
		View v = super.getView(position, view, parent);

		TextView name = (TextView) v
				.findViewById(ResourceIds.ViewIds.title);
		TextView address = (TextView) v
				.findViewById(ResourceIds.ViewIds.subtitle);

		GeoCoderPoint p = results.get(position);
		if (p != null) {
			// The subtitle here is the full address string built by GeoCoderSearch, for example
			// "Soho, Westminster, GB".
			name.setText(p.getLocationName()); 
			address.setText(p.getAddress());
		}

		return view;

	}

	final class ViewHolder {
		TextView nameView;
		TextView addressView;
	}

}
