package com.ixvadex.MapsRuler3Library;

import android.Manifest;
import android.graphics.Point;
import android.location.Location;

import com.ixvadex.MapsRuler3Library.view.CustomMapView;

import java.util.Stack;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import ka.c_2;
import ka.d_2;
import ka.e_2;
import ka.f_2;
import ka.g_2;
import ka.h_2;
import ka.i_2;
import ka.j_2;
import ka.k_2;
import ka.l_2;
import ka.n_2;
import ka.p_2;
import ka.q_2;
import ka.s_2;
import ka.t_2;

import ixvadex.MapsRuler.ActivityAbstractAds;
import ixvadex.MapsRuler.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base map activity. It holds the map once h() delivers it, tracks the device location after
 * checking permission, and routes marker events to onMarkerEvent.
 */
public class MapsAbstractActivity extends ActivityAbstractAds implements l_2.h_2, l_2.i_2, l_2.j_2, p_2 {
    protected f_2 fusedLocationClient;
    protected h_2 locationCallback;

    protected Location lastLocation = null;
    private l_2 map;
    protected float zoomLevel;
    boolean cameraFollowsLocation = true;
    public CustomMapView mapView;

    /**
     * EasyPermissions passes this request code back with the permission result.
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
    i_2 locationRequest;

    /**
     * Both values are in milliseconds: the interval is 60 s and the fastest interval is 8 s.
     */
    private static int locationIntervalMs = 60 * 1000;
    private static int locationFastestIntervalMs = 8 * 1000;

    public void onMapInitialized() {
    }

    /**
     * This is rebuilt on every startLocationTracking call and replaces any earlier request.
     */
    private void createLocationRequest() {
        locationRequest = new i_2(
                100,
                locationIntervalMs,
                false,
                locationFastestIntervalMs, locationIntervalMs);

    }

    public static e_2 toCameraUpdate(c_2 cameraPosition) {

        return d_2.a(cameraPosition);
    }


    /**
     * Always keeps the latest fix, but recenters the map only while cameraFollowsLocation is
     * true.
     */
    void updateLocation(Location location) {
        lastLocation = location;

        if (cameraFollowsLocation) {
            g_2 latLng = new g_2(location.getLatitude(), location.getLongitude());
            centerOnLocation(latLng);
        }
    }

    private void startLocationUpdates() {
        // Does nothing until startLocationTracking has created the client.
        if (fusedLocationClient == null)
            return;
        fusedLocationClient.b(locationRequest, locationCallback, null);
    }

    public static e_2 zoomIn() {
        return d_2.d();
    }

    public static e_2 zoomOut() {
        return d_2.e();
    }

    private void centerOnLocation(g_2 location) {
        // The map is null until h() runs, so calls made before then are ignored.
        if (getMap() == null) return;

        e_2 cameraUpdateZoom = d_2.f(zoomLevel);
        e_2 cameraUpdate = d_2.b(location);

        // Moves to the location first, then applies the stored zoomLevel.
        getMap().l(cameraUpdate);
        getMap().d(cameraUpdateZoom);

    }

    /**
     * Unlike centerOnLocation, this method, animateCameraTo and screenToLatLng do not check for a
     * null map. Call them only after h() has set it.
     */
    public void moveCameraToWithZoom(g_2 latLng, int zoomLevel) {

        c_2.a_2 builder = new c_2.a_2();
        builder.c(zoomLevel);
        builder.b(latLng.a());
        c_2 cameraPosition = builder.a();

        e_2 cu2 = MapsAbstractActivity.toCameraUpdate(cameraPosition);
        getMap().d(cu2);

    }

    public void animateCameraTo(g_2 newPos, int zoomLevel, int durationInMS) {
        e_2 update = d_2.c(newPos, zoomLevel);
        getMap().e(update, durationInMS, new l_2.g_2() {
            @Override
            public void a() {
                LogUtils.log("MapsRuler2", " animation onFinishCalled");

            }

            @Override
            public void onCancel() {
                LogUtils.log("MapsRuler2", " animation onCancel");

            }
        });
    }

    public final g_2 screenToLatLng(Point mousePosition) {
        return getMap().j().a(mousePosition);
    }

    public l_2 getMap() {
        return this.map;
    }

    /**
     * Either fine or coarse permission is enough.
     */
    public boolean hasLocationPermission() {
        String[] locationPermissionsFine = {Manifest.permission.ACCESS_FINE_LOCATION};
        String[] locationPermissionsCoarse = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, locationPermissionsFine)) {
            return true;
        } else if (EasyPermissions.hasPermissions(this, locationPermissionsCoarse)) {
            return true;
        } else {
            return false;
        }
    }

    protected void startLocationTracking() {

        // Without permission, this only asks and returns. Call it again after the grant to start
        // tracking.
        if (!hasLocationPermission()) {
            requestLocationPermission();
            return;
        }

        //for changing locations
        locationCallback = new h_2() {
            @Override
            public void b(j_2 locationResult) {
                LogUtils.log("MapsRuler2", "ActivityWeatherAbstract manageFusedLocationServices mLocationCallback onLocationResult");
                if (locationResult != null) {
                    // only the first reported location is used
                    for (Object location : locationResult.a()) {
                        updateLocation((Location) location);
                        break;
                    }
                }
            }
        };

        createLocationRequest();
        fusedLocationClient = k_2.a(this);
        // The last known location, if there is one, is handled right away, before any periodic
        // update arrives.
        fusedLocationClient.a()
                .g(this, location -> {
                    if (location != null) {
                        updateLocation((Location) location);
                    }
                });

        // Periodic updates start only if a network is available at this moment. Otherwise only the
        // last known fix above is used.
        if (hasLocationPermission()) {
            if (CommonLibrary.isNetworkAvailable(this)) {

                startLocationUpdates();
            }
        }

    }


    public void requestLocationPermission() {

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        EasyPermissions.requestPermissions(this,
                this.getString(R.string.permission_description_location), locationPermissionRequestCode, permissions
        );
    }

    public void setZoomControlsEnabled(boolean enable) {
        if (getMap() == null) return;
        getMap().k().a(enable);
    }

    public void setMyLocationButtonEnabled(boolean enable) {
        if (getMap() == null) return;
        getMap().k().b(enable);
    }

    @Override
    public void b(n_2 marker) {
        onMarkerEvent(marker);
    }

    protected void onMarkerEvent(n_2 marker) {

    }

    @Override
    public boolean c(n_2 arg0) {
        LogUtils.log("MapsRuler2", "onMarkerClick=" + arg0.a());
        return true;
    }

    @Override
    public void d(n_2 arg0) {
        onMarkerEvent(arg0);
    }

    @Override
    public void e(n_2 arg0) {
        LogUtils.log("MapsRuler2", "markerDragEnd=" + arg0.a());
        onMarkerEvent(arg0);
    }

    @Override
    public void g(g_2 latLng) {
        LogUtils.log("MapsRuler2", "onMapClick=");
    }

    @Override
    public void h(l_2 googleMap) {
        LogUtils.log("MapsRuler2", "initNativeMaps  onMapReady");
        // The map is assigned before onMapInitialized, so overrides can rely on getMap().
        this.map = googleMap;
        onMapInitialized();
    }

}
