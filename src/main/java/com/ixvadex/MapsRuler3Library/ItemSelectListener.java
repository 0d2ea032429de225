/*
 * List item click handler that passes the adapter view and the clicked position to
 * MainActivity.onPlaceSelected, leaving out the item view and the row id.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ItemSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPlaceSelected(parent, position);
    }
}
