/*
 * Handles geocoder results for MainActivity. It removes the progress and result dialogs, then
 * moves to a single match, lists several matches in the results dialog, or shows a toast naming
 * the last query when there are none.
 */
package com.ixvadex.MapsRuler3Library;

import android.widget.Toast;

import com.ixvadex.geocoderlibrary.GeoCoderSearch2;
import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.util.ArrayList;

import ixvadex.MapsRuler.R;

final class GeocodeResultCallback implements GeoCoderSearch2.PointsListener {
    final MainActivity activity;

    GeocodeResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointsReceived(ArrayList<GeoCoderPoint> points) {
        // Each removal has its own try block, so a failure removing one dialog still lets the
        // other be removed and the results be handled.
        try {
            activity.removeDialog(MainActivity.DIALOG_PROGRESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.removeDialog(MainActivity.DIALOG_SEARCH_RESULTS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (points != null && points.size() > 0) {
            LogUtils.debug("MapsRuler2", "onPostExecute SettingsActivity "
                    + points.size());
            activity.searchResults = points;

            // For example, one point hides the search bar and moves straight to that place, while
            // three points are stored and listed in the results dialog.
            if (points.size() == 1) {
                activity.hideSearchBar();
                GeoCoderPoint firstResult = points.get(0);
                activity.moveToPlace(firstResult);
            } else {
                activity.showDialog(MainActivity.DIALOG_SEARCH_RESULTS);
            }
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.toast_no_result_found)
                            + ": " + activity.lastQuery + "\n"
                            + activity.getString(R.string.toast_no_result_found_try_again),
                    Toast.LENGTH_LONG).show();
        }
    }
}
