/*
 * Opens the Other screen from MainActivity and the About, Legal and Privacy screens, clicks their
 * rows, and checks the intent each click records, the help dialog, the version text and the loaded
 * page. Robolectric records started activities instead of launching them, so follow() reads the
 * recorded intent and builds the named activity from it by hand. Reading a recorded intent removes
 * it from the queue, so each click and its check must come in pairs. The last test reads the ad
 * flags and the value that MainActivity's startup left from remote config.
 */
package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import ixvadex.MapsRuler.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The other screen, About/Terms, Legal and Privacy, remote config. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private MainActivity main;

    @Before
    public void startMainActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the next recorded intent names the expected class, then builds that activity
     * from the same intent so it sees the same extras.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks a row and returns the intent it recorded, or null if the row started nothing.
     */
    private static Intent click(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOfTheOtherScreenStartsWhatItNames() {
        // Menu item 5 is the one that starts the Other screen, as follow() checks.
        shadowOf(main).clickMenuItem(5);
        OtherActivity other = follow(main, OtherActivity.class);

        Intent mail = click(other, R.id.linearLayoutBugReportContainer);
        // The bug report row wraps its send intent in a chooser; the inner intent is the
        // EXTRA_INTENT extra and carries the recipient list.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@vendor.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        assertEquals("market://search?q=pub:IxvaDex", click(other, R.id.linearLayoutOtherApplicationContainer).getDataString());
        // Rate and Buy Pro both open this package's details page, so one expected string serves
        // both.
        String details = "market://details?id=" + other.getPackageName();
        assertEquals(details, click(other, R.id.linearLayoutRateThisApp).getDataString());
        assertEquals(details, click(other, R.id.linearLayoutBuyProContainer).getDataString());
        assertEquals(AboutTermsActivity.class.getName(),
                click(other, R.id.linearLayoutAboutContainer).getComponent().getClassName());

        other.findViewById(R.id.linearLayoutHelpContainer).performClick();
        // Help shows a dialog instead of starting an activity; its text is the first child of the
        // dialog's view.
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals(other.getString(R.string.help_title), shadowOf(help).getTitle().toString());
        assertEquals(other.getString(R.string.help_text),
                ((TextView) ((ViewGroup) shadowOf(help).getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensLegalAndPrivacy() {
        // Built directly rather than from a click, so it starts with no incoming intent.
        AboutTermsActivity about = Robolectric.buildActivity(AboutTermsActivity.class).setup().get();
        assertEquals("1.0 (#1)", ((TextView) about.findViewById(R.id.textViewDesciptionVersion)).getText().toString());

        // Legal and Privacy are both started from the same About instance; each follow() takes the
        // next recorded intent in order.
        about.findViewById(R.id.linearLayoutLegalContainer).performClick();
        LegalActivity legal = follow(about, LegalActivity.class);
        assertEquals(legal.getString(R.string.legal_text),
                ((TextView) legal.findViewById(R.id.textViewLegal)).getText().toString());

        about.findViewById(R.id.linearLayoutPrivacyContainer).performClick();
        PrivacyActivity privacy = follow(about, PrivacyActivity.class);
        assertEquals("https://vendor.example/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theRemoteConfigAdFlagsAreStoredAtStart() {
        // Each default passed below is the opposite of the expected value, so a key that was never
        // stored fails the check.
        SharedPreferences preferences = main.getSharedPreferences("MapsRuler_Preferences", Context.MODE_PRIVATE);
        assertTrue(preferences.getBoolean("isActiveFullAdsStartApp", false));
        assertFalse(preferences.getBoolean("isActiveFullAdsSettings", true));
        assertTrue(preferences.getBoolean("isActiveFullAdsDayDetails", false));
        assertEquals("1", main.remoteConfig.getString("versionStreetPojoList"));
    }
}
