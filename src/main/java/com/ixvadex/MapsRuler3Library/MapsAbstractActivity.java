/*
 * The activity keeps the GoogleMap handed to onMapReady and then calls the onMapInitialized hook,
 * which subclasses override to configure the map. Tracking begins in startLocationTracking:
 * without permission it only requests it; with permission it builds a callback and request, seeds
 * the position from the last known location, and starts periodic updates only when a network is
 * available. Every fix goes through updateLocation, which stores it in lastLocation and recenters
 * the camera while cameraFollowsLocation is set. The three marker drag events all funnel into the
 * empty onMarkerEvent hook.
 */
package com.ixvadex.MapsRuler3Library;

import android.Manifest;
import android.graphics.Point;
import android.location.Location;

import com.ixvadex.MapsRuler3Library.view.CustomMapView;

import java.util.Stack;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import ka.q_2;
import ka.s_2;
import ka.t_2;

import ixvadex.MapsRuler.ActivityAbstractAds;
import ixvadex.MapsRuler.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base map activity. It holds the map once onMapReady delivers it, tracks the device location after
 * checking permission, and routes marker events to onMarkerEvent.
 */
public class MapsAbstractActivity extends ActivityAbstractAds implements GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, OnMapReadyCallback {
    /**
     * Null until startLocationTracking passes the permission check; startLocationUpdates returns
     * early while it is null.
     */
    protected FusedLocationProviderClient fusedLocationClient;
    protected LocationCallback locationCallback;

    protected Location lastLocation = null;
    private GoogleMap map;
    /**
     * Nothing in this class assigns it, so unless a subclass does, centerOnLocation zooms to level
     * 0, the whole-world view.
     */
    protected float zoomLevel;
    /**
     * Nothing in this class clears it, so by default every fix recenters the map.
     */
    boolean cameraFollowsLocation = true;
    public CustomMapView mapView;

    /**
     * Passed to EasyPermissions with the request so the permission result can be matched to it.
     */
    int locationPermissionRequestCode = 258;

    int mapTypeIndex = 1;
    int markerStyleIndex = 1;
    Stack undoStack = new Stack<>();
    Stack redoStack = new Stack<>();

    q_2 overlayHelper;
    t_2 overlayManager;
    s_2 primaryOverlay;
    s_2 secondaryOverlay;
    LocationRequest locationRequest;

    /**
     * Intervals in milliseconds used by createLocationRequest: 60 s and 8 s.
     */
    private static int locationIntervalMs = 60 * 1000;
    private static int locationFastestIntervalMs = 8 * 1000;

    public void onMapInitialized() {
    }

    private void createLocationRequest() {
        // Uses high-accuracy priority with the two interval constants above.
        locationRequest = new LocationRequest(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                locationIntervalMs,
                false,
                locationFastestIntervalMs, locationIntervalMs);

    }

    public static CameraUpdate toCameraUpdate(CameraPosition cameraPosition) {

        return CameraUpdateFactory.newCameraPosition(cameraPosition);
    }


    /**
     * Always keeps the latest fix, but recenters the map only while cameraFollowsLocation is
     * true.
     */
    void updateLocation(Location location) {
        // Stored even when the camera does not follow, so lastLocation always holds the newest fix
        // delivered.
        lastLocation = location;

        if (cameraFollowsLocation) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            centerOnLocation(latLng);
        }
    }

    private void startLocationUpdates() {
        if (fusedLocationClient == null)
            return;
        // A null Looper means callbacks are delivered on the looper of the thread making this
        // call.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    public static CameraUpdate zoomIn() {
        return CameraUpdateFactory.zoomIn();
    }

    public static CameraUpdate zoomOut() {
        return CameraUpdateFactory.zoomOut();
    }

    private void centerOnLocation(LatLng location) {
        // The map is null until onMapReady runs, so calls made before then are ignored.
        if (getMap() == null) return;

        // Two separate updates: the camera jumps to the target without changing zoom, then
        // animates to zoomLevel around the new center.
        CameraUpdate cameraUpdateZoom = CameraUpdateFactory.zoomTo(zoomLevel);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(location);

        getMap().moveCamera(cameraUpdate);
        getMap().animateCamera(cameraUpdateZoom);

    }

    /**
     * Unlike centerOnLocation, this method, animateCameraTo and screenToLatLng do not check for a
     * null map. Call them only after onMapReady has set it.
     */
    public void moveCameraToWithZoom(LatLng latLng, int zoomLevel) {

        // Bearing and tilt are left unset, so they return to 0 and any map rotation or tilt is
        // cleared.
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.zoom(zoomLevel);
        builder.target(latLng);
        CameraPosition cameraPosition = builder.build();

        CameraUpdate cameraUpdate = MapsAbstractActivity.toCameraUpdate(cameraPosition);
        getMap().animateCamera(cameraUpdate);

    }

    public void animateCameraTo(LatLng newPos, int zoomLevel, int durationInMS) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(newPos, zoomLevel);
        // The animation lasts durationInMS milliseconds; both callbacks only log, so an
        // interrupted animation is not retried.
        getMap().animateCamera(update, durationInMS, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                LogUtils.log("MapsRuler2", " animation onFinishCalled");

            }

            @Override
            public void onCancel() {
                LogUtils.log("MapsRuler2", " animation onCancel");

            }
        });
    }

    public final LatLng screenToLatLng(Point mousePosition) {
        // Converts a screen pixel position to map coordinates through the current projection,
        // which reflects the camera at the moment of the call.
        return getMap().getProjection().fromScreenLocation(mousePosition);
    }

    public GoogleMap getMap() {
        return this.map;
    }

    public boolean hasLocationPermission() {
        String[] locationPermissionsFine = {Manifest.permission.ACCESS_FINE_LOCATION};
        String[] locationPermissionsCoarse = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // Either permission is enough, so a user who granted only coarse location still counts as
        // permitted.
        if (EasyPermissions.hasPermissions(this, locationPermissionsFine)) {
            return true;
        } else if (EasyPermissions.hasPermissions(this, locationPermissionsCoarse)) {
            return true;
        } else {
            return false;
        }
    }

    protected void startLocationTracking() {

        // Without permission only the request is made and nothing is set up, so locationCallback
        // and fusedLocationClient stay null; tracking starts only if this method is called again
        // after permission is granted.
        if (!hasLocationPermission()) {
            requestLocationPermission();
            return;
        }

        //for changing locations
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                LogUtils.log("MapsRuler2", "ActivityWeatherAbstract manageFusedLocationServices mLocationCallback onLocationResult");
                if (locationResult != null) {
                    // only the first reported location is used
                    for (Location location : locationResult.getLocations()) {
                        updateLocation(location);
                        break;
                    }
                }
            }
        };

        // Must run before startLocationUpdates below, which passes locationRequest to the client.
        createLocationRequest();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The last known location is null when the device has no cached fix; the listener is tied
        // to this activity and skips null.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        updateLocation(location);
                    }
                });

        if (hasLocationPermission()) {
            // Without a network the updates are never started, and nothing in this class starts
            // them later when a network appears; only the seed from the last known location is
            // applied.
            if (CommonLibrary.isNetworkAvailable(this)) {

                startLocationUpdates();
            }
        }

    }


    public void requestLocationPermission() {

        // Fine and coarse are requested together; the rationale string is shown if the system
        // needs to explain why.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        EasyPermissions.requestPermissions(this,
                this.getString(R.string.permission_description_location), locationPermissionRequestCode, permissions
        );
    }

    public void setZoomControlsEnabled(boolean enable) {
        // These two setters ignore the call while the map is not ready yet.
        if (getMap() == null) return;
        getMap().getUiSettings().setZoomControlsEnabled(enable);
    }

    public void setMyLocationButtonEnabled(boolean enable) {
        if (getMap() == null) return;
        getMap().getUiSettings().setMyLocationButtonEnabled(enable);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        onMarkerEvent(marker);
    }

    /**
     * Empty hook that receives drag start, drag and drag end events; subclasses override it to
     * react to moved markers.
     */
    protected void onMarkerEvent(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtils.log("MapsRuler2", "onMarkerClick=" + marker.getId());
        return true;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        onMarkerEvent(marker);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        LogUtils.log("MapsRuler2", "markerDragEnd=" + marker.getId());
        onMarkerEvent(marker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.log("MapsRuler2", "onMapClick=");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LogUtils.log("MapsRuler2", "initNativeMaps  onMapReady");
        // The map is assigned before the hook runs so that onMapInitialized can use getMap.
        this.map = googleMap;
        onMapInitialized();
    }

}
