package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started and the resumed activities and tells the listener when the whole app is
 * started, resumed, paused or stopped: the first activity in, or the last one out.
 */
public class ApplicationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface AppLifecycleListener {
        void onApplicationStarted();

        void onApplicationResumed();

        void onApplicationPaused();

        void onApplicationStopped();
    }

    private final AppLifecycleListener listener;
    private int started;
    private int resumed;

    public ApplicationLifecycleCallbacks(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            listener.onApplicationStarted();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) {
            listener.onApplicationResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumed == 0) {
            listener.onApplicationPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            listener.onApplicationStopped();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
