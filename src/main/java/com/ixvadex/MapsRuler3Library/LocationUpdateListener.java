/*
 * Success handler for a location request that casts the result to Location and forwards it to
 * MainActivity.updateLocation unless it is null.
 */
package com.ixvadex.MapsRuler3Library;

import android.location.Location;

import tasks.SuccessListener;

final class LocationUpdateListener implements SuccessListener {
    final MainActivity activity;

    LocationUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object location) {
        Location loc = (Location) location;
        if (loc != null) {
            activity.updateLocation(loc);
        }
    }
}
