/*
 * Auto-complete adapter for GeoCoderPoint rows that come only from the weather search endpoint,
 * showing each place's name with its country name below. getFilter returns a new WwoFilter, which
 * replaces the results field that getCount, getItem and getView read. The constructor is
 * protected, so instances are made within this package or by a subclass.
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

public class AdapterAutoCompleteWWO extends ArrayAdapter implements
		Filterable {
	protected ArrayList<GeoCoderPoint> results;
	protected LayoutInflater inflater;

	protected AdapterAutoCompleteWWO(Context context) {
		super(context, ResourceIds.LayoutIds.suggestionRow,
				ResourceIds.ViewIds.title);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Zero rows until the first published filter result; a null list from a failed search also
		// reads as zero.
		return results == null ? 0 : results.size();
	}

	@Override
	public Filter getFilter() {
		return new WwoFilter(this);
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

		// ArrayAdapter reuses the row passed in and sets its title from the item's toString; the
		// lines below overwrite both texts.
		View v = super.getView(position, view, parent);

		TextView name = (TextView) v
				.findViewById(ResourceIds.ViewIds.title);
		TextView address = (TextView) v
				.findViewById(ResourceIds.ViewIds.subtitle);

		GeoCoderPoint p = results.get(position);
		if (p != null) {
			name.setText(p.getLocationName()); 
			// Unlike the geocoder adapter, the second line shows only the country name, because
			// these points are not built from an Address.
			address.setText(p.getCountryName());
		}

		return view;

	}

	final class ViewHolder {
		TextView nameView;
		TextView addressView;
	}

}
