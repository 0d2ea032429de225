package com.google.android.gms.maps.model;

import ka.g_2;

/** Stand-in for the maps library's LatLng, the named face of the obfuscated ka.g_2. */
public class LatLng extends g_2 {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
