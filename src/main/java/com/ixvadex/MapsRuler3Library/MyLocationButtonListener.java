/*
 * Handles the map's my-location button: every press undoes the last point, and a warning toast
 * appears when location services are off.
 */
package com.ixvadex.MapsRuler3Library;

import com.google.android.gms.maps.GoogleMap;

import ixvadex.MapsRuler.R;

import toast.ToastMessage;
import toast.ToastStyle;

final class MyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {
    final MainActivity activity;

    MyLocationButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        activity.undoLastPoint();
        if (!LocationUtils.isLocationEnabled(activity)) {
            ToastMessage
                    .make(activity, R.string.toast_enable_location, ToastStyle.WARNING)
                    .show();
        }
        // Returning false lets the map still run its default my-location action.
        return false;
    }
}
