/*
 * Drives MainActivity under Robolectric to check its settings: units chosen from dialogs, the map
 * type chosen from the menu, the zoom buttons and the location button. Each test builds activities
 * with start(), then reads labels and the map camera. Two tests build a second activity to check
 * that a choice made in the first still holds after a new start.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import ixvadex.MapsRuler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Units, map type, zoom and current location. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs posted work, such as the MapView stub's map callback, before any assertion.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the most recently shown AlertDialog, so call it right after the click that opens the
     * intended dialog.
     */
    private static void chooseInLatestDialog(int position) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(position);
    }

    @Test
    public void chosenUnitsConvertTheLabelsAndAreKeptForTheNextStart() {
        MainActivity activity = start();
        // Each pair is a tap: DOWN and UP at one point and time. The MapView stub moves a marker
        // only when a DOWN lands on that marker.
        for (int[] xy : new int[][] {{60, 80}, {220, 90}, {140, 240}}) {
            long now = SystemClock.uptimeMillis();
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        }
        double metres = activity.totalDistance();
        double squareMetres = activity.area();

        activity.findViewById(R.id.textViewDistance).performClick();
        chooseInLatestDialog(2);
        activity.findViewById(R.id.textViewArea).performClick();
        chooseInLatestDialog(7);

        // The float factors are widened to double in the same way on both sides, so the texts can
        // match. For example, 100 m reads 328.08 ft and 10000 m² reads 2.47 acre.
        assertEquals(String.format("%.2f ft", metres * 3.28084f), text(activity, R.id.textViewDistance));
        assertEquals(String.format("%.2f acre", squareMetres * 2.4710537E-4f), text(activity, R.id.textViewArea));

        // The new activity has no measurement yet, so both labels read zero. The feet and acre
        // units and the exact 3.28084f factor carry over from the first activity.
        MainActivity restarted = start();
        assertEquals("0.00 ft", text(restarted, R.id.textViewDistance));
        assertEquals("0.00 acre", text(restarted, R.id.textViewArea));
        assertEquals(3.28084f, restarted.metersFactor, 0);
    }

    @Test
    public void theChosenMapTypeIsSetAndKeptForTheNextStart() {
        MainActivity activity = start();
        assertEquals(1, activity.map.getMapType());
        // Clicks the menu item with id 3. Option 1 of the dialog it opens is expected to give map
        // type 4, which is hybrid in the maps stub.
        shadowOf(activity).clickMenuItem(3);
        chooseInLatestDialog(1);
        assertEquals(4, activity.map.getMapType());

        assertEquals(4, start().map.getMapType());
    }

    @Test
    public void zoomButtonsChangeTheZoomByOne() {
        MainActivity activity = start();
        // The stub clamps zoom to 0 through 21, so these checks hold only for a starting zoom from
        // 1 to 20.
        float zoom = activity.map.getCameraPosition().zoom;
        activity.findViewById(R.id.buttonZoomIn).performClick();
        assertEquals(zoom + 1, activity.map.getCameraPosition().zoom, 0);
        activity.findViewById(R.id.buttonZoomOut).performClick();
        activity.findViewById(R.id.buttonZoomOut).performClick();
        assertEquals(zoom - 1, activity.map.getCameraPosition().zoom, 0);
    }

    @Test
    public void theLocationButtonAsksForThePermissionThenGoesToTheLocation() {
        MainActivity activity = start();
        activity.findViewById(R.id.buttonCurrentLocation).performClick();
        // Without the permission the click only asks for it, so the camera keeps latitude 0, the
        // maps stub's starting target.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, activity.map.getCameraPosition().target.latitude, 0);

        // Only fine location is granted. The GPS fix, stamped with the current time, becomes the
        // newest last known fix, which the location stub's getLastLocation returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location known = new Location(LocationManager.GPS_PROVIDER);
        known.setLatitude(-33.88);
        known.setLongitude(151.21);
        known.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(known);
        activity.findViewById(R.id.buttonCurrentLocation).performClick();

        assertEquals(-33.88, activity.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(151.21, activity.map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(15, activity.map.getCameraPosition().zoom, 0);
        assertTrue(activity.hasLocationPermission());
    }
}
