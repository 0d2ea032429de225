/*
 * The application object registers a lifecycle callback with itself as the listener, which keeps
 * the static isAppResumed flag current. Unless ads are disabled, it also starts the Mobile Ads SDK
 * and creates the shared AppOpenManager. Its static lastAdShownTime is set by
 * recordFullscreenAdShown and read by isInterstitialAdAllowed, letting callers space fullscreen
 * ads at least one whole minute apart across the process.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import helpers.AdConfig;

public class ApplicationMain extends Application implements ApplicationLifecycleCallbacks.AppLifecycleListener {

    public static boolean isAppResumed;

    /**
     * Stays null when ads are disabled; ActivityLoading checks for that before using it.
     */
    public static AppOpenManager appOpenManager;

    /**
     * Zero means no fullscreen ad has been shown yet, so the first check sees a huge gap and
     * allows one.
     */
    private static long lastAdShownTime= 0;

    public static void recordFullscreenAdShown() {
        lastAdShownTime = System.currentTimeMillis();
    }

    public static boolean isInterstitialAdAllowed(){
        // Integer division truncates to whole minutes: 119 000 ms gives 1 and is allowed, while 59
        // 999 ms gives 0 and is refused.
        long minuteDifference = (System.currentTimeMillis() - lastAdShownTime) / (60 * 1000);

        LogUtils.log("MapsRuler2", "ApplicationMain isInterstitalShowOk  from last fullscreen ads show minuteDifference="+minuteDifference);
        if (minuteDifference >= 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onApplicationPaused() {
        LogUtils.log("MapsRuler2", "ApplicationMain  onApplicationPaused ");
        isAppResumed = false;
    }

    @Override
    public void onApplicationStopped() {
        LogUtils.log("MapsRuler2", "ApplicationMain  onApplicationStopped ");
    }

    @Override
    public void onApplicationStarted() {
        LogUtils.log("MapsRuler2", "ApplicationMain  onApplicationStarted ");
    }

    @Override
    public void onApplicationResumed() {
        isAppResumed = true;
        LogUtils.log("MapsRuler2", "ApplicationMain  onApplicationResumed ");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ApplicationLifecycleCallbacks(this));

        if (!AdConfig.isAdsDisabled()) {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            appOpenManager = new AppOpenManager(this);
        }
    }


}
