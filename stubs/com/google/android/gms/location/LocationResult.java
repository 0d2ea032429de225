package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

import ka.j_2;

/** Stand-in for the location library's LocationResult, the named face of the obfuscated ka.j_2. */
public class LocationResult extends j_2 {
    public LocationResult(List<Location> locations) {
        super(locations);
    }

    public List<Location> getLocations() {
        return a();
    }
}
