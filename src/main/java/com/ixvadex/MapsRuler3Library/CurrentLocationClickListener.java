package com.ixvadex.MapsRuler3Library;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class CurrentLocationClickListener implements View.OnClickListener {
    final MainActivity activity;

    CurrentLocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without permission the click only requests it; the camera stays put.
        if (!activity.hasLocationPermission()) {
            activity.requestLocationPermission();
            return;
        }

        Location currentLocation = activity.map.d();
        // When map.d() returns null nothing moves. Otherwise the camera goes to a position built
        // from that LatLng and 15.0f.
        if (currentLocation != null) {
            LatLng location = new LatLng(
                    currentLocation.getLatitude(), currentLocation.getLongitude());
            activity.map.a();

            CameraPosition.a_2 builder = new CameraPosition.a_2();
            builder.a(15.0f);
            builder.a(location);
            activity.map.b(b_2.a(builder.a()));
        }
    }
}
