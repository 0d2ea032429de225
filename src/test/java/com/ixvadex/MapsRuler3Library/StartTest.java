/*
 * Runs one start-to-screenshot pass under Robolectric with native graphics. It starts the stub
 * search server, builds MainActivity, checks the map screen and the ad banner, grants location and
 * feeds two fixes. It then draws the whole window into target/screen.png. Each simulated fix needs
 * a main-looper idle before its camera check, because the location stub delivers updates on the
 * main looper.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ixvadex.MapsRuler.R;

import searchserver.SearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts on the map screen, and once the location permission is granted a fix centres
 * the map. Also the README's start command: it brings the stub search server up and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startOpensTheMapScreenAndAFixCentresTheMap() throws Exception {
        SearchServer.start();
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof ApplicationMain);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, such as the map callback, before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.map);
        assertTrue(activity.mapView.isShown());
        assertTrue(activity.searchField.isShown());
        assertEquals("0.00 km", ((TextView) activity.findViewById(R.id.textViewDistance)).getText().toString());
        LinearLayout banner = activity.findViewById(R.id.layoutBottomBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Tracking asks for the location permission once the map is ready, and starts when it is granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric records the permission request but does not answer it, so the result is
        // passed in by hand, here with code 258. The results follow the order of the asked array:
        // fine granted, coarse denied.
        activity.onRequestPermissionsResult(258, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.01);
        fix.setLongitude(28.97);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // The shadow hands the fix to the listeners that the location stub registered for each
        // enabled provider. Idling the main looper runs those callbacks.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(41.01, activity.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(28.97, activity.map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(15, activity.map.getCameraPosition().zoom, 0);

        // With following on, the next fix, a minute later, centres the map again.
        activity.cameraFollowsLocation = true;
        // The same Location object is reused and changed: its elapsed time moves on by
        // 60,000,000,000 ns, one minute, and its latitude becomes 48.85.
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + Duration.ofMinutes(1).toNanos());
        fix.setLatitude(48.85);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.85, activity.map.getCameraPosition().target.latitude, 1e-9);

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels. createBitmap rejects a zero width
        // or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
