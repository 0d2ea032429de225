package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

/**
 * Stand-in for the location library's FusedLocationProviderClient. It hands on to the device's
 * LocationManager: the newest last known fix of the enabled providers, and updates from each
 * enabled provider. The caller checks the location permission first.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known location, or null, as a completed task. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Task.completed(newest);
    }

    /** Requests updates; each fix reaches the callback on the given looper, or the main one. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.intervalMs, 0f,
                    location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))),
                    looper != null ? looper : Looper.getMainLooper());
        }
    }
}
