/*
 * Starts a geocoder search for the text in MainActivity's search field when clicked. It closes the
 * suggestion dropdown and stops with an error toast when offline. Otherwise it records the query,
 * shows the progress dialog and runs a GeoCoderSearch2 task whose results go to
 * GeocodeResultCallback.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.ixvadex.geocoderlibrary.GeoCoderSearch2;
import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

import toast.ToastMessage;
import toast.ToastStyle;

final class DropdownClickListener implements View.OnClickListener {
    final MainActivity activity;

    DropdownClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchField.dismissDropDown();

        if (!CommonLibrary.isNetworkAvailable(activity)) {
            ToastMessage
                    .make(activity,
                            "Network error, please try again..",
                            ToastStyle.ERROR)
                    .show();
            return;
        }

        String query = activity.searchField.getText().toString();
        if (query != null && query.length() <= 0) {
            // Empty query, do nothing
        } else {
            // The progress dialog stays until GeocodeResultCallback removes it.
            activity.lastQuery = query;
            activity.showDialog(MainActivity.DIALOG_PROGRESS);
            GeoCoderSearch2 search = new GeoCoderSearch2(activity, query);
            search.listener = new GeocodeResultCallback(activity);
            search.new SearchTask().execute();
        }
    }
}
