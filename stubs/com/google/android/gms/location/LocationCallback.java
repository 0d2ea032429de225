package com.google.android.gms.location;

import ka.h_2;
import ka.j_2;

/** Stand-in for the location library's LocationCallback, the named face of the obfuscated ka.h_2. */
public abstract class LocationCallback extends h_2 {
    @Override
    public void b(j_2 locationResult) {
        onLocationResult((LocationResult) locationResult);
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
