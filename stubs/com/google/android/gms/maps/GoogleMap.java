package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ka.c_2;
import ka.e_2;
import ka.k_2;
import ka.l_2;
import ka.n_2;
import ka.s_2;

/**
 * Stand-in for the maps library's GoogleMap, the named face of the obfuscated ka.l_2. It keeps the
 * map type, padding, markers and shapes; nothing is drawn (see MapView). Its LatLng is ka.g_2 in
 * full, as l_2's nested g_2 (the camera callback) hides the import.
 */
public class GoogleMap extends l_2 {
    private final MapView mapView;
    private int mapType = 1;
    int paddingTop;
    int paddingBottom;
    final List<n_2> markers = new ArrayList<>();
    final List<s_2> shapes = new ArrayList<>();
    l_2.j_2 markerDragListener;
    OnMyLocationButtonClickListener myLocationButtonListener;

    GoogleMap(MapView mapView, View myLocationButton) {
        super(mapView, myLocationButton);
        this.mapView = mapView;
    }

    /** The camera position. */
    public c_2 a() {
        return camera;
    }

    /** The device's location, or null when none is known. */
    public Location d() {
        return k_2.a(mapView.getContext()).a().m();
    }

    /** Animates the camera. */
    public void b(e_2 update) {
        d(update);
    }

    /** Sets the map type. */
    public void a(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /** Sets the padding at the top and bottom of the map. */
    public void a(int top, int bottom) {
        paddingTop = top;
        paddingBottom = bottom;
    }

    public n_2 addMarker(ka.g_2 position, boolean draggable) {
        return new n_2(markers, position, draggable);
    }

    /** Adds a polyline, or a polygon when closed. */
    public s_2 addShape(List<ka.g_2> points, boolean closed) {
        s_2 shape = new s_2(points, closed);
        shapes.add(shape);
        return shape;
    }

    public void setOnMarkerDragListener(l_2.j_2 listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    /** Hands a plain bitmap of the map view's size to the callback. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(MapView.COLOR);
        mapView.post(() -> callback.onSnapshotReady(bitmap));
    }

    public interface CancelableCallback {
        void a();

        void b();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
