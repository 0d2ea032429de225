/*
 * Moves the map camera to the device's current position at zoom 15 when the button is clicked, and
 * asks for location permission first when it is missing.
 */
package com.ixvadex.MapsRuler3Library;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class CurrentLocationClickListener implements View.OnClickListener {
    final MainActivity activity;

    CurrentLocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without permission the click only starts the permission request, and the user must click
        // again after granting it, since nothing here resumes the move.
        if (!activity.hasLocationPermission()) {
            activity.requestLocationPermission();
            return;
        }

        Location currentLocation = activity.map.getMyLocation();
        // When getMyLocation() returns null nothing moves. Otherwise the camera goes to a position
        // built from that LatLng and 15.0f.
        if (currentLocation != null) {
            LatLng location = new LatLng(
                    currentLocation.getLatitude(), currentLocation.getLongitude());

            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.zoom(15.0f);
            builder.target(location);
            activity.map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }
    }
}
