/*
 * Drives MainActivity under Robolectric by sending raw touch events to its map view and clicking
 * menu items and buttons, then checks the point list, markers, overlays and the distance and area
 * labels against sums worked out here. Expected positions come from the map's own projection of
 * the same screen pixels, so they match whatever camera is in place. The haversine and flat
 * shoelace helpers are rougher models than the app's, hence relative tolerances of a fraction of a
 * percent. The last two tests fill the point list directly and call area() and totalDistance() for
 * exact spherical and ellipsoidal values.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import ixvadex.MapsRuler.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tap to measure, continuous and edit modes, undo; the distance and area rules. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    private MainActivity activity;

    @Before
    public void startMainActivity() {
        // Each test gets a freshly created, started and resumed activity; idling the main looper
        // runs anything posted during setup before the first touch.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a single-pointer event at (x, y) with the current uptime as both down and event time,
     * and sends it through the map view's normal dispatch so the activity's own touch handling
     * receives it.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A down and an up at the same spot with no move between; the tests expect this to add one
     * point in normal mode and nothing in edit mode.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Uses the camera as it is at the call, so it must be the same camera that was in place when
     * the touch was sent.
     */
    private LatLng projected(int x, int y) {
        return activity.map.getProjection().fromScreenLocation(new Point(x, y));
    }

    /** The first number of a label. */
    private double label(int id) {
        // Takes the text before the first space, so a label of the form "1.23 km" yields 1.23; a
        // label that does not start with a number throws NumberFormatException.
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString().split(" ")[0]);
    }

    /** Great-circle distance in metres on the mean sphere. */
    private static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // h is the haversine of the central angle, the angle is 2·asin(√h), and multiplying by the
        // activity's EARTH_RADIUS gives metres, so the test and the app share one radius.
        return 2 * MainActivity.EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /** Shoelace area on a local flat projection, good for small shapes. */
    private static double flatArea(List<LatLng> points) {
        // Every longitude is scaled by the cosine of the first point's latitude, a flat projection
        // that holds only while the shape spans little latitude.
        double lat0 = Math.toRadians(points.get(0).latitude);
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            // The modulo wraps the last vertex back to the first, closing the polygon.
            LatLng b = points.get((i + 1) % points.size());
            sum += Math.toRadians(a.longitude) * Math.cos(lat0) * Math.toRadians(b.latitude)
                    - Math.toRadians(b.longitude) * Math.cos(lat0) * Math.toRadians(a.latitude);
        }
        // The sum is twice the signed area in squared radians; the absolute value makes either
        // winding give the same result, and R squared turns it into square metres.
        return Math.abs(sum) / 2 * MainActivity.EARTH_RADIUS * MainActivity.EARTH_RADIUS;
    }

    @Test
    public void tapsAddPointsAndTheLabelsShowDistanceAndArea() {
        // A high zoom keeps the triangle small, which the flat-projection area and its 0.2%
        // tolerance need.
        activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9, 32.85), 14));
        int[][] taps = {{60, 80}, {220, 90}, {140, 240}};
        List<LatLng> expected = new ArrayList<>();
        for (int[] xy : taps) {
            tap(xy[0], xy[1]);
            expected.add(projected(xy[0], xy[1]));
        }

        assertEquals(3, activity.points.size());
        assertEquals(3, activity.markers.size());
        assertEquals(3, activity.primaryOverlay.getPoints().size());
        assertTrue(activity.secondaryOverlay.closed);
        // Distance is the open path 0→1→2 without the closing edge, while area uses the closed
        // triangle.
        double km = (haversine(expected.get(0), expected.get(1)) + haversine(expected.get(1), expected.get(2))) / 1000;
        assertEquals(km, label(R.id.textViewDistance), km * 0.005);
        assertEquals(flatArea(expected), label(R.id.textViewArea), flatArea(expected) * 0.002);
    }

    @Test
    public void continuousMeasuringAddsPointsAlongTheFinger() {
        // Menu item 4 is the one that turns continuous measuring on, as the next assertion checks.
        shadowOf(activity).clickMenuItem(4);
        assertTrue(activity.continuousMeasuring);

        // Down at x=40, moves every 10 px from 50 to 200, up at 205, all on one row.
        touch(MotionEvent.ACTION_DOWN, 40, 150);
        for (int x = 50; x <= 200; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, 150);
        }
        touch(MotionEvent.ACTION_UP, 205, 150);

        // The start, a point each 20 pixels up to 200, and the end.
        assertEquals(10, activity.points.size());
        // On this eastward drag each point must lie east of the previous one.
        for (int i = 1; i < activity.points.size(); i++) {
            assertTrue(activity.points.get(i).longitude > activity.points.get(i - 1).longitude);
        }
        // The first and last points sit exactly where the finger went down and lifted, not on the
        // 20 px spacing.
        assertEquals(projected(40, 150).longitude, activity.points.get(0).longitude, 1e-9);
        assertEquals(projected(205, 150).longitude, activity.points.get(9).longitude, 1e-9);

        // A tap in continuous mode adds one point.
        tap(100, 300);
        assertEquals(11, activity.points.size());
    }

    @Test
    public void inEditModeADraggedMarkerMovesItsPointAndTapsAddNothing() {
        // Two points 100 px apart on one row; the second marker is at (200, 100).
        tap(100, 100);
        tap(200, 100);
        double before = label(R.id.textViewDistance);

        activity.findViewById(R.id.buttonEdit).performClick();
        assertTrue(activity.editing);
        tap(150, 300);
        assertEquals(2, activity.points.size());

        // The down lands 2 px from the second marker, near enough to pick it up; the point ends up
        // where the finger lifts, not at the intermediate move.
        touch(MotionEvent.ACTION_DOWN, 202, 98);
        touch(MotionEvent.ACTION_MOVE, 250, 200);
        touch(MotionEvent.ACTION_UP, 300, 300);

        LatLng moved = activity.points.get(1);
        assertEquals(projected(300, 300).latitude, moved.latitude, 1e-9);
        assertEquals(projected(300, 300).longitude, moved.longitude, 1e-9);
        double km = haversine(projected(100, 100), moved) / 1000;
        // Moving the endpoint from (200, 100) to (300, 300) lengthens the single segment, and the
        // label must match the new haversine within 0.5%.
        assertTrue(label(R.id.textViewDistance) > before);
        assertEquals(km, label(R.id.textViewDistance), km * 0.005);

        // Out of edit mode the same drag on the marker must leave point 1 where it was.
        activity.findViewById(R.id.buttonEdit).performClick();
        assertFalse(activity.editing);
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_MOVE, 20, 20);
        touch(MotionEvent.ACTION_UP, 20, 20);
        assertEquals(moved, activity.points.get(1));
    }

    @Test
    public void theMapsMyLocationButtonUndoesTheLastPoint() {
        // The map view's first child serves as its my-location button.
        View myLocationButton = ((ViewGroup) activity.mapView).getChildAt(0);
        myLocationButton.performClick();
        assertEquals(0, activity.points.size());

        tap(60, 80);
        tap(220, 90);
        tap(140, 240);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off the button shows the enable-location toast, yet it still removes
        // the last point.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        myLocationButton.performClick();

        assertEquals(2, activity.points.size());
        assertEquals(2, activity.markers.size());
        // Two points enclose nothing, so the area label reads zero.
        assertEquals(0, label(R.id.textViewArea), 0);
        double km = haversine(activity.points.get(0), activity.points.get(1)) / 1000;
        assertEquals(km, label(R.id.textViewDistance), km * 0.005);
        assertEquals(activity.getString(R.string.toast_enable_location), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaIsTheSphericalAreaWhateverTheOrderAndZeroBelowThreePoints() {
        // Points go into the list directly, skipping touch handling and the labels, so only area()
        // is tested.
        activity.points.add(new LatLng(0, 0));
        activity.points.add(new LatLng(0, 90));
        assertEquals(0, activity.area(), 0);

        // An eighth of the sphere, either way round, and across the antimeridian.
        double octant = Math.PI * MainActivity.EARTH_RADIUS * MainActivity.EARTH_RADIUS / 2;
        // The triangle (0,0), (0,90), (90,0) covers one eighth of the sphere, 4πR²/8 = πR²/2; the
        // 1e-9 relative tolerance demands a spherical formula, not a flat one.
        activity.points.add(new LatLng(90, 0));
        assertEquals(octant, activity.area(), octant * 1e-9);
        activity.points.clear();
        // 135°E and 135°W are 90° apart across the antimeridian, and this order winds the opposite
        // way to the first triangle.
        activity.points.add(new LatLng(0, 135));
        activity.points.add(new LatLng(90, 0));
        activity.points.add(new LatLng(0, -135));
        assertEquals(octant, activity.area(), octant * 1e-9);
    }

    @Test
    public void distanceIsOnTheEllipsoidAlongThePath() {
        // Out one degree along the equator and back: totalDistance sums each segment, giving 2 ×
        // 111319.49 m rather than the zero between first and last point.
        activity.points.add(new LatLng(0, 0));
        activity.points.add(new LatLng(0, 1));
        activity.points.add(new LatLng(0, 0));
        // One degree of the equator on WGS84, there and back.
        assertEquals(2 * 111319.49, activity.totalDistance(), 0.1);
    }
}
