package com.google.android.gms.location;

/** Stand-in for the location library's LocationCallback. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
