package com.google.android.gms.maps.model;

import ka.c_2;
import ka.g_2;

/** Stand-in for the maps library's CameraPosition, the named face of the obfuscated ka.c_2. */
public class CameraPosition extends c_2 {
    public CameraPosition(g_2 target, float zoom) {
        super(target, zoom);
    }

    /** Builder: a(zoom), a(target), a() builds. */
    public static class a_2 extends c_2.a_2 {
        public a_2 a(float zoom) {
            c(zoom);
            return this;
        }

        public a_2 a(LatLng target) {
            b(target);
            return this;
        }

        @Override
        public CameraPosition a() {
            c_2 position = super.a();
            return new CameraPosition(position.target, position.zoom);
        }
    }
}
