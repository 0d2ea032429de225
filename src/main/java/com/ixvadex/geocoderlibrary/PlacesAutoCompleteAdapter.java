/*
 * Adapter for place suggestions that shows one row per PlacesAutoCompleteResult plus an extra last
 * row showing only an icon. getFilter returns a PlacesFilter, which supplies the results. getCount
 * adds one for the icon row, and getItem returns null at that position. getView switches each
 * recycled row between text mode and icon mode.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;

import java.util.ArrayList;

public class PlacesAutoCompleteAdapter extends ArrayAdapter implements
		Filterable {
	ArrayList<PlacesAutoCompleteResult> results;
	private LayoutInflater inflater;

	protected PlacesAutoCompleteAdapter(Context context) {
		super(context, 0);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// With 4 results the count is 5: positions 0 to 3 are results and 4 is the icon row; a
		// null list gives no rows at all, while an empty list gives just the icon row.
		return results == null ? 0 : results.size() + 1;
	}

	@Override
	public Filter getFilter() {
		return new PlacesFilter(this);
	}

	@Override
	public Object getItem(int position) {
		if (results == null)
			return null;
		if (position > results.size() - 1)
			return null;
		return results.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(ResourceIds.LayoutIds.suggestionRow, null);

			// Creates a ViewHolder and store references to the two children
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(ResourceIds.ViewIds.title);
			holder.iconView = (ImageView) convertView
					.findViewById(ResourceIds.ViewIds.icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both views are set on every call because rows are recycled: a row last used for the icon
		// must get its text view back when it is reused for a result.
		if (position >= results.size()) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.textView.setVisibility(View.GONE);
		} else {
			holder.iconView.setVisibility(View.GONE);
			holder.textView.setVisibility(View.VISIBLE);
			PlacesAutoCompleteResult p = results.get(position);
			if (p != null) {
				holder.textView.setText(p.getDescription());
			}
		}
		return convertView;
	}

	final class ViewHolder {
		TextView textView;
		ImageView iconView;
	}

}
