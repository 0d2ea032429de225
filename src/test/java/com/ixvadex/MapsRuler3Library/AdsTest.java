package com.ixvadex.MapsRuler3Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import ixvadex.MapsRuler.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Banners, the interstitial, the leave-app dialog and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Moves the last fullscreen ad this many milliseconds into the past. */
    private static void lastFullscreenAdAgo(long millis) throws Exception {
        Field lastAdShownTime = ApplicationMain.class.getDeclaredField("lastAdShownTime");
        lastAdShownTime.setAccessible(true);
        lastAdShownTime.setLong(null, System.currentTimeMillis() - millis);
    }

    @Before
    public void startMainActivity() throws Exception {
        lastFullscreenAdAgo(3600 * 1000);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long interstitialsShown() {
        return ShadowLog.getLogsForTag("MapsRuler2").stream()
                .filter(log -> log.msg.equals("ads The interstitial Show")).count();
    }

    @Test
    public void theInterstitialShowsWithTheOtherScreenAtMostOnceAMinute() throws Exception {
        assertTrue(((LinearLayout) activity.findViewById(R.id.layoutBottomBanner)).getChildAt(0) instanceof AdView);

        shadowOf(activity).clickMenuItem(5);
        assertEquals(1, interstitialsShown());
        shadowOf(activity).clickMenuItem(5);
        assertEquals(1, interstitialsShown());
        assertEquals(OtherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        lastFullscreenAdAgo(60 * 1000);
        shadowOf(activity).clickMenuItem(5);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void backAsksBeforeLeavingUnlessToldNotTo() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((LinearLayout) dialog.findViewById(R.id.layoutLeaveAppBanner)).getChildAt(0) instanceof AdView);
        dialog.findViewById(R.id.buttonStay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.checkBoxDontShowAgain)).performClick();
        assertTrue(activity.getSharedPreferences("MapsRuler_Preferences", Context.MODE_PRIVATE)
                .getBoolean("is_leave_app_dont_show_again_checked", false));
        dialog.findViewById(R.id.buttonExit).performClick();
        assertTrue(activity.isFinishing());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.reset();
        next.onBackPressed();
        assertTrue(next.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAdOnceAMinute() {
        assertTrue(ApplicationMain.isAppResumed);
        shadowOf(activity).clearNextStartedActivities();
        controller.pause().stop();
        assertFalse(ApplicationMain.isAppResumed);
        controller.restart().resume();

        Intent loadingIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLoading.class.getName(), loadingIntent.getComponent().getClassName());
        ActivityController<ActivityLoading> loading = Robolectric.buildActivity(ActivityLoading.class, loadingIntent).setup();
        // Shown (the fullscreen-ad clock starts) and dismissed.
        assertFalse(ApplicationMain.isInterstitialAdAllowed());
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue(AppOpenManager.adDismissed);
        assertTrue(loading.get().isFinishing());
        loading.pause().stop().destroy();

        controller.pause().stop();
        controller.restart().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
