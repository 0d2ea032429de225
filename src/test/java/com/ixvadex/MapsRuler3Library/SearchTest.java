/*
 * Runs place search, the search field's suggestions and the suggestions content provider against a
 * local SearchServer and the DeviceGeocoder shadow. The shadow's address list and failing flag are
 * static, so each test resets them in setup and fills them before it types. Results arrive
 * asynchronously, so waitFor() polls a condition while idling the main looper, up to 400 rounds of
 * 25 ms, about 10 s, and fails if it never holds. Outcomes are read from the camera target, the
 * dialogs shown, toasts and the suggestion adapter; the last test calls the reply parser directly
 * with a v2 reply and a v1 variant.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.ixvadex.geocoderlibrary.WorldWeatherOnlineParser;
import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ixvadex.MapsRuler.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import searchserver.SearchServer;

/** Place search, suggestions, the suggestions provider; the parser's v2/v1 fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class SearchTest {
    private MainActivity activity;

    @Before
    public void startMainActivity() throws Exception {
        // The shadow's static state outlives each test, so it is cleared before the activity is
        // built.
        SearchServer.start();
        DeviceGeocoder.addresses.clear();
        DeviceGeocoder.failing = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round checks, sleeps 25 ms, then idles the main looper so results posted from
     * background work get to run; the final assert turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Types the query and taps the search button; the progress dialog shows until done holds. */
    private void search(String query, BooleanSupplier done) throws InterruptedException {
        activity.searchField.setText(query);
        activity.findViewById(R.id.buttonSearch).performClick();
        // The search must show dialog 45 at once, before any result arrives.
        assertEquals(45, (int) shadowOf(activity).getLastShownDialogId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(done);
    }

    /**
     * The camera target must match within 1e-6 degrees on each axis.
     */
    private boolean cameraAt(double latitude, double longitude) {
        return Math.abs(activity.map.getCameraPosition().target.latitude - latitude) < 1e-6
                && Math.abs(activity.map.getCameraPosition().target.longitude - longitude) < 1e-6;
    }

    @Test
    public void severalPlacesAreListedAndThePickedOneIsShown() throws Exception {
        // Two results with the same locality lead to a list instead of a direct jump.
        DeviceGeocoder.addresses.add(DeviceGeocoder.address("Springfield", "Sangamon", 39.80, -89.64));
        DeviceGeocoder.addresses.add(DeviceGeocoder.address("Springfield", "Greene", 37.21, -93.29));
        // Done once dialog 46 has been shown; here it is the place list read next.
        search("Springfield", () -> shadowOf(activity).getLastShownDialogId() == 46);

        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(list.isShowing());
        assertEquals(2, list.getListView().getAdapter().getCount());
        // The address is the reverse lookup's lines, the last one too.
        assertEquals("Springfield, Springfield, Sangamon", list.getListView().getAdapter().getItem(0));
        // Picking the second entry moves the camera to that address and records the query.
        shadowOf(list).clickOnItem(1);
        assertTrue(cameraAt(37.21, -93.29));
        assertEquals("Springfield", activity.lastQuery);
    }

    @Test
    public void onePlaceIsShownAtOnceAndNoPlaceIsToldInAToast() throws Exception {
        DeviceGeocoder.addresses.add(DeviceGeocoder.address("Springfield", "Sangamon", 39.80, -89.64));
        search("Springfield", () -> cameraAt(39.80, -89.64));
        // A single hit shows no list: the last dialog shown is still 45, the search one.
        assertEquals(45, (int) shadowOf(activity).getLastShownDialogId());

        // With the geocoder returning nothing, the search ends in a toast naming the query, and
        // the camera stays on the previous place.
        DeviceGeocoder.addresses.clear();
        search("Nowhere", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.toast_no_result_found) + ": Nowhere"));
        assertTrue(cameraAt(39.80, -89.64));
    }

    @Test
    public void whenTheDeviceGeocoderFailsTheSearchServiceFindsThePlace() throws Exception {
        // With the geocoder throwing IOException, the place can only come from the search server.
        DeviceGeocoder.failing = true;
        // stubs/places.tsv: Paris, 48.8567, 2.3508
        search("paris", () -> cameraAt(48.8567, 2.3508));
    }

    @Test
    public void offlineTheSearchButtonOnlyWarns() {
        // Both the default network flag and the active network info are cleared, so the activity
        // sees no network however it checks.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.searchField.setText("Paris");
        // Reset so a toast from setup cannot satisfy the check below.
        ShadowToast.reset();
        activity.findViewById(R.id.buttonSearch).performClick();
        assertEquals("Network error, please try again..", ShadowToast.getTextOfLatestToast());
        // lastQuery stays null, so the search never started.
        assertNull(activity.lastQuery);
    }

    @Test
    public void theClearButtonShowsWithTextAndEmptiesTheField() {
        // The clear button is hidden while the field is empty and follows its text changes, with
        // no focus or key events needed.
        View clear = activity.findViewById(R.id.buttonClearSearch);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        activity.searchField.setText("Lon");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", activity.searchField.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // The first touch raises the suggestion threshold to three characters.
        long now = SystemClock.uptimeMillis();
        activity.searchField.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(3, activity.searchField.getThreshold());
    }

    /**
     * Robolectric reports the window as gone and lays no popup out: the list is opened and laid
     * out here, as a device does by itself.
     */
    private ListPopupWindow openSuggestions() {
        activity.searchField.showDropDown();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        // Measuring at 320 px wide and at most 480 px high, then laying out at the measured
        // height, makes the list create its row views so getChildAt works.
        popup.getListView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        popup.getListView().layout(0, 0, 320, popup.getListView().getMeasuredHeight());
        return popup;
    }

    @Test
    public void suggestionsComeFromBothSourcesAndAPickedOneIsShown() throws Exception {
        // The geocoder adds one entry to the server's matches for "Par"; the wait ends once all
        // three are in the adapter.
        DeviceGeocoder.addresses.add(DeviceGeocoder.address("Paradise", "Clark", 36.09, -115.15));
        activity.searchField.setText("Par");
        waitFor(() -> activity.searchField.getAdapter().getCount() == 3);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((GeoCoderPoint) activity.searchField.getAdapter().getItem(i)).getLocationName());
        }
        assertEquals(List.of("Paradise", "Paris", "Parma"), names);

        ListPopupWindow popup = openSuggestions();
        assertEquals("Parma", ((TextView) popup.getListView().getChildAt(2).findViewById(R.id.textView1)).getText().toString());
        // The pick goes through the popup's item click, as a tap on the row would.
        popup.performItemClick(2);
        assertTrue(cameraAt(44.8015, 10.3279));
        assertEquals("Parma", activity.searchField.getText().toString());
        assertFalse(activity.searchField.isPopupShowing());
    }

    @Test
    public void whenTheDeviceGeocoderFailsTheServerStillSuggests() throws Exception {
        DeviceGeocoder.failing = true;
        activity.searchField.setText("Tok");
        // While the geocoder throws, the server's single match is the only suggestion.
        waitFor(() -> activity.searchField.getAdapter().getCount() == 1);
        // stubs/places.tsv: Tokyo, 35.6850, 139.7514
        openSuggestions().performItemClick(0);
        assertTrue(cameraAt(35.685, 139.7514));
    }

    @Test
    public void theProviderSuggestsPlacesForThreeCharactersOrMore() {
        // The URI joins the authority string resource with the search_suggest_query path, and the
        // typed text is passed as the first selection argument.
        Uri uri = Uri.parse("content://" + activity.getString(R.string.places_suggestion_authority) + "/search_suggest_query");
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, null, new String[] {"Ber"}, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 1 of each row holds the display text: name, region and country.
            rows.add(cursor.getString(1));
        }
        assertEquals(List.of("Berlin, Berlin, Germany", "Bern, Bern, Switzerland", "Bergen, Hordaland, Norway"), rows);

        // Below three characters the provider returns null rather than an empty cursor.
        assertNull(RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, new String[] {"Be"}, null));
    }

    @Test
    public void theParserReadsTheV2ReplyThenFallsBackToV1() {
        String v2 = "{\"search_api\":{\"result\":[{\"areaName\":[{\"value\":\"Bern\"}],\"country\":[{\"value\":\"Switzerland\"}],"
                + "\"region\":[{\"value\":\"Bern\"}],\"latitude\":\"46.9\",\"longitude\":\"7.4\",\"timezone\":{\"offset\":\"1.0\"}}]}}";
        // The v1 reply differs only in timezone being an array of objects rather than one object,
        // and the parser must read both.
        String v1 = v2.replace("{\"offset\":\"1.0\"}", "[{\"offset\":\"1.0\"}]");
        for (String reply : new String[] {v2, v1}) {
            ArrayList<GeoCoderPoint> points = WorldWeatherOnlineParser.getSearchListFromWWO_JSON_v2(reply);
            assertEquals(1, points.size());
            assertEquals("Bern", points.get(0).getLocationName());
            assertEquals("Bern, Switzerland", points.get(0).getAddress());
            assertEquals(46.9, points.get(0).getLatitude(), 0);
        }
        // An empty result array gives an empty list while text that is not JSON gives null, so
        // callers must tell the two apart.
        assertEquals(0, WorldWeatherOnlineParser.getSearchListFromWWO_JSON_v2("{\"search_api\":{\"result\":[]}}").size());
        assertNull(WorldWeatherOnlineParser.getSearchListFromWWO_JSON_v2("not json"));
    }
}
