package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the maps library's CameraUpdate: a new target (null keeps it), a new zoom (NaN keeps
 * it) and a zoom step.
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition camera) {
        float newZoom = (Float.isNaN(zoom) ? camera.zoom : zoom) + zoomBy;
        return new CameraPosition(target == null ? camera.target : target, Math.max(0, Math.min(21, newZoom)));
    }
}
