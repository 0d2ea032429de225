package com.google.android.gms.maps;

import ka.d_2;
import ka.e_2;

/** Stand-in for the maps library's CameraUpdateFactory, the named face of the obfuscated ka.d_2. */
public class b_2 extends d_2 {
    /** Zooms in by one. */
    public static e_2 a() {
        return d();
    }

    /** Zooms out by one. */
    public static e_2 b() {
        return e();
    }
}
