/*
 * Saves a measured path from MainActivity, opens the gallery from the menu, and checks the listed
 * tile, the result that reopens the path, and renaming and deleting through a tile's menu.
 * Robolectric only records startActivityForResult, so openGallery() builds GalleryGrid from the
 * recorded intent and the test hands the grid's result back to the main activity with
 * receiveResult. The first test changes map type, zoom and points after saving, so a reload that
 * restores the saved state shows up clearly. The last test writes a version-1 database with the
 * current column set and checks the gallery still opens on it, listing nothing.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ixvadex.MapsRuler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Save a path; the saved paths: reopen, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class SavedPathsTest {
    /**
     * Kept by openGallery() because receiveResult must get the same request intent that started
     * the gallery.
     */
    private Intent galleryIntent;

    /**
     * A down and an up at the same spot, which adds one point to the path.
     */
    private static void tap(MainActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double label(MainActivity activity, int id) {
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString().split(" ")[0]);
    }

    private GalleryGrid openGallery(MainActivity activity) {
        // Menu item 2 starts the gallery for a result.
        shadowOf(activity).clickMenuItem(2);
        galleryIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        GalleryGrid grid = Robolectric.buildActivity(GalleryGrid.class, galleryIntent).setup().get();
        // Runs anything the grid posted while starting before its tiles are read.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /**
     * Presses the tile's menu button, then picks an item from the list dialog it opens; idling
     * applies anything the choice posts.
     */
    private static void chooseInContextMenu(GalleryGrid grid, int tile, int item) {
        GridView gridView = grid.findViewById(R.id.myGridGallery);
        gridView.getChildAt(tile).findViewById(R.id.imageButtonMenu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSavedPathIsListedWithItsThumbnailAndReopensAsItWas() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 60, 80);
        tap(activity, 220, 90);
        tap(activity, 140, 240);
        double distance = label(activity, R.id.textViewDistance);
        double area = label(activity, R.id.textViewArea);
        // Latitude of the last point, compared at 1e-6 after reloading.
        double latitude = activity.points.get(2).latitude;
        // Menu item 3 opens the map type list; item 1 here and item 0 later make the two states
        // differ.
        shadowOf(activity).clickMenuItem(3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Zoom and centre are read after the type change and before saving, so they are the values
        // the reload must bring back.
        float zoom = activity.map.getCameraPosition().zoom;
        double centre = activity.map.getCameraPosition().target.longitude;

        // Menu item 1 saves the current path; the toast confirms it.
        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.toast_path_saved), ShadowToast.getTextOfLatestToast());

        // Something else on the map: another type, another zoom, more points.
        shadowOf(activity).clickMenuItem(3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        activity.findViewById(R.id.buttonZoomIn).performClick();
        tap(activity, 30, 30);
        tap(activity, 300, 30);

        GalleryGrid grid = openGallery(activity);
        GridView gridView = grid.findViewById(R.id.myGridGallery);
        // Only the one saved path is listed; the later taps were never saved.
        assertEquals(1, gridView.getAdapter().getCount());
        View tile = gridView.getChildAt(0);
        // A BitmapDrawable in the tile shows a thumbnail was stored with the path.
        assertTrue(((ImageView) tile.findViewById(R.id.grid_item_image)).getDrawable() instanceof BitmapDrawable);

        gridView.performItemClick(tile, 0, 0);
        // Picking a tile finishes the gallery with a result.
        assertTrue(grid.isFinishing());
        // Delivers the grid's result code and data to MainActivity as the platform would after the
        // gallery finishes.
        shadowOf(activity).receiveResult(galleryIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        // The three saved points replace the two later taps, and zoom, centre and type return to
        // their values at saving.
        assertEquals(3, activity.points.size());
        assertEquals(latitude, activity.points.get(2).latitude, 1e-6);
        assertEquals(distance, label(activity, R.id.textViewDistance), distance * 1e-4);
        assertEquals(area, label(activity, R.id.textViewArea), area * 1e-4);
        assertEquals(zoom, activity.map.getCameraPosition().zoom, 0);
        assertEquals(centre, activity.map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(4, activity.map.getMapType());
    }

    @Test
    public void aSavedPathIsRenamedAndDeletedFromItsMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 60, 80);
        tap(activity, 220, 90);
        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        GalleryGrid grid = openGallery(activity);
        chooseInContextMenu(grid, 0, 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText(" Lake ");
        // The name is typed with spaces around it; confirming must store it trimmed, as the tile
        // label checks.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView gridView = grid.findViewById(R.id.myGridGallery);
        assertEquals("Lake", ((TextView) gridView.getChildAt(0).findViewById(R.id.grid_item_label)).getText().toString());

        // Item 1 of the same menu deletes the path, leaving the gallery empty.
        chooseInContextMenu(grid, 0, 1);
        assertEquals(0, gridView.getAdapter().getCount());
    }

    @Test
    public void aVersion1DatabaseIsUpgradedWhenTheGalleryOpens() {
        // Creates the database under the name the gallery opens, with the table built from the
        // current columns but stamped version 1.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("mapsruler2", 0, null);
        old.execSQL(PathObjectDatabase.createTableSql("pathobjecttable", PathObjectDatabase.columns));
        old.setVersion(1);
        // Closed before the gallery starts, so the gallery opens the file itself and runs its
        // upgrade from version 1.
        old.close();
        GalleryGrid grid = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        assertEquals(0, ((GridView) grid.findViewById(R.id.myGridGallery)).getAdapter().getCount());
    }
}
