/*
 * Keeps one full-screen startup ad cached and offers it each time the app's process returns to the
 * foreground. It registers for activity callbacks to track the activity in front and for process
 * start events to trigger a show attempt. On start, if every gate in canShowAd passes, it launches
 * ActivityLoading with a fade, and showAd then displays the cached ad over the current activity.
 * If no fresh ad is cached, it requests one instead. The show callbacks clear the cached ad,
 * update the static flags, reload, and close ActivityLoading.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import ads.ConsentState;
import ads.LoadError;
import ads.ScreenContentListener;
import ads.StartupAd;

import ixvadex.MapsRuler.ActivityAbstractAds;
import ixvadex.MapsRuler.R;

/** Loads app open ads and shows them when the app comes to the foreground. */
public class AppOpenManager
        implements appstate.ForegroundListener, Application.ActivityLifecycleCallbacks{
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Null means nothing is loaded yet, or the last ad was consumed or failed to show.
     */
    private StartupAd appOpenAd = null;
    private StartupAd.LoadListener loadCallback;
    private Activity currentActivity;
    /**
     * Set only once an ad is actually on screen and cleared on dismissal, so a second show cannot
     * start over a visible ad.
     */
    static boolean isShowingAd = false;

    /**
     * True after a dismissal or a failed show, and false from the moment a show begins.
     */
    public static boolean adDismissed = false;

    /**
     * Epoch milliseconds of the last successful load; 0 until then, which makes any freshness
     * check fail.
     */
    private long loadTime = 0;
    private final ApplicationMain application;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity)
    {
        // The most recently started or resumed activity hosts the transition, the launch intent
        // and the ad itself.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity,Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Only the current activity's own destruction clears the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Constructor. */
    public AppOpenManager(ApplicationMain myApplication) {
        this.application = myApplication;
        // Both registrations are needed: activity callbacks keep currentActivity updated, and the
        // process observer delivers onStart.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void loadAd() {

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // The listener only stores the ad and its load time; it does not show anything.
        loadCallback =
                new StartupAd.LoadListener() {



                    @Override
                    public void onLoaded(StartupAd ad)
                    {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        // Stamped here so isAdAvailable can expire ads by age.
                        loadTime = (new Date()).getTime();
                        Log.d(LOG_TAG, "AppOpenManager onAdLoaded ");
                    }

                    @Override
                    public void onLoadFailed(LoadError loadAdError)
                    {
                        // Called when an app open ad has failed to load.
                        Log.d(LOG_TAG, "AppOpenManager onAdFailedToLoad " + loadAdError.getResponse().getSummary());
                    }
                };

        com.google.android.gms.ads.AdRequest request = ActivityAbstractAds.buildAdRequest(application);
        String admobId = application.getResources().getString(R.string.admob_open_ads);

        StartupAd.load(
                application,
                admobId,
                request,
                1,
                loadCallback);
    }

    private boolean wasLoadedWithinHours(long numHours) {
        // Example: an ad loaded 5 hours ago gives 18,000,000 ms, which is not below 4 × 3,600,000
        // = 14,400,000, so the check returns false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {


        // A cached ad counts as usable for 4 hours after loading; after that, loadAd will replace
        // it.
        return  appOpenAd != null && wasLoadedWithinHours(4);

    }

    public boolean canShowAd()
    {
        if (helpers.AdConfig.isAdsDisabled())
        {
            return false;
        }

        if (!ApplicationMain.isInterstitialAdAllowed())
        {
            return false;
        }

        // Blocks a show while an activity whose simple class name contains "AdActivity" is in
        // front.
        if (currentActivity.getClass().getSimpleName().contains("AdActivity"))
        {
            return false;
        }

        ConsentState consentStatus =
                adconfig.ConsentHelper.getInstance(application)
                        .getState();
        // A null consent state does not block the show; only an explicitly restricted state does.
        if (consentStatus != null && consentStatus.restricted)
        {
            return false;
        }

        if (isShowingAd)
        {
            return false;
        }
        // Checked last, so an expired or missing ad is reported only after the policy checks pass.
        if (!isAdAvailable())
        {
            return false;
        }

        return true;
    }

    /** Shows the ad if one isn't already showing. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {


        showAdIfAvailable();


        Log.d(LOG_TAG, "onStart");
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {

        // Launches ActivityLoading rather than showing the ad directly; FLAG_ACTIVITY_NEW_TASK is
        // added to the intent.
        if (canShowAd())
        {

            Log.d("MapsRuler2","Will show ad.");
            Bundle transitionBundle =
                    ActivityOptions.makeCustomAnimation(
                                    currentActivity,
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out)
                            .toBundle();

            Intent intent = new Intent(currentActivity, ActivityLoading.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent, transitionBundle);
        }
        else if (!isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show AppOpen ad.");
            loadAd();

        }
    }

    /** Shows the ad. */
    public void showAd() {

        // The gates are checked again because state can change between launching ActivityLoading
        // and this call.
        if (!canShowAd())
        {
            return;
        }

        ScreenContentListener fullScreenContentCallback =
                new ScreenContentListener() {
                    @Override
                    public void onDismissed() {
                        // Set the reference to null so isAdAvailable() returns false.
                        adDismissed = true;
                        // The ad is cleared before reloading, because loadAd returns early while
                        // an ad is still available.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();

                        Log.d(LOG_TAG, "AppOpenManager onAdDismissedFullScreenContent currentActivity is currentActivity " + currentActivity.getClass());

                        // The loading screen only exists to host the ad, so it is closed once the
                        // ad is gone.
                        if(currentActivity instanceof ActivityLoading)
                        {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public void onShowFailed(adcore.ShowError adError) {

                        adDismissed = true;
                        // The ad that failed is dropped, so the next loadAd fetches a fresh one.
                        appOpenAd = null;

                        if(currentActivity instanceof ActivityLoading)
                        {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public void onShown() {
                        adDismissed = false;
                        // Recording the show here means a failed show is never counted.
                        ApplicationMain.recordFullscreenAdShown();
                        isShowingAd = true;
                    }
                };
        // Reset before showing, so a flag left over from an earlier dismissal does not carry into
        // this show.
        adDismissed = false;
        appOpenAd.show(currentActivity, fullScreenContentCallback);

    }
}
