package com.google.android.gms.maps.model;

/** Stand-in for the maps library's CameraPosition: where the camera looks and at which zoom. */
public class CameraPosition {
    /**
     * Only target and zoom, whereas the library's CameraPosition also carries bearing and tilt.
     */
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
