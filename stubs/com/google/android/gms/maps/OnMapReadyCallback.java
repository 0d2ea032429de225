package com.google.android.gms.maps;

/** Stand-in for the maps library's OnMapReadyCallback. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
