package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import ka.s_2;

/**
 * Stand-in for the maps library's GoogleMap. Nothing is rendered (see MapView): the map keeps its
 * camera, type, padding, markers and shapes, and its projection works out screen points from the
 * camera and the size of its view. Camera moves and animations take effect at once.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final MapView mapView;
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    int paddingTop;
    int paddingBottom;
    final List<Marker> markers = new ArrayList<>();
    final List<s_2> shapes = new ArrayList<>();
    OnMarkerDragListener markerDragListener;
    OnMyLocationButtonClickListener myLocationButtonListener;

    GoogleMap(MapView mapView, UiSettings uiSettings) {
        this.mapView = mapView;
        this.uiSettings = uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Animates the camera over durationMs, then reports the end to the callback. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The projection of the current camera. */
    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The device's location, or null when none is known. */
    public Location getMyLocation() {
        return LocationServices.getFusedLocationProviderClient(mapView.getContext()).getLastLocation().getResult();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /** Keeps the top and bottom padding, the sides the screen sets; the stand-in draws nothing. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingTop = top;
        paddingBottom = bottom;
    }

    public Marker addMarker(LatLng position, boolean draggable) {
        return new Marker(markers, position, draggable);
    }

    /** Adds a polyline, or a polygon when closed. */
    public s_2 addShape(List<LatLng> points, boolean closed) {
        s_2 shape = new s_2(points, closed);
        shapes.add(shape);
        return shape;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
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
        void onFinish();

        void onCancel();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
