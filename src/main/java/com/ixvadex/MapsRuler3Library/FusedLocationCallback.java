/*
 * Receives fused location updates, writes a debug line and forwards the first location of each
 * batch to MainActivity.updateLocation.
 */
package com.ixvadex.MapsRuler3Library;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.util.Iterator;

/**
 * Location callback for fused location provider.
 */
final class FusedLocationCallback extends LocationCallback {
    final MainActivity activity;

    FusedLocationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        LogUtils.debug("MapsRuler2", "ActivityWeatherAbstract manageFusedLocationServices mLocationCallback onLocationResult");
        // A null result ends the callback after the debug line, and an empty location list
        // likewise passes nothing to the activity.
        if (locationResult == null) {
            return;
        }

        Iterator<Location> it = locationResult.getLocations().iterator();
        // Only the first reported location is used
        if (it.hasNext()) {
            Location location = it.next();
            activity.updateLocation(location);
        }
    }
}
