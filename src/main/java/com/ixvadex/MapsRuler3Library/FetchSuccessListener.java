/*
 * Handles a successful fetch by logging remote config state from MainActivity: the last fetch
 * status and time, the versionStreetPojoList flag and the result of activateFetched().
 */
package com.ixvadex.MapsRuler3Library;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import tasks.SuccessListener;

final class FetchSuccessListener implements SuccessListener {
    final MainActivity activity;

    FetchSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object updated) {
        // Logging only; when getInfo() returns null the status line is skipped and the other two
        // lines still run.
        FirebaseRemoteConfigInfo remoteConfigInfo = activity.remoteConfig.getInfo();
        if (remoteConfigInfo != null) {
            LogUtils.debug("MapsRuler2", "Fetch Succeeded new" + " getLastFetchStatus=" + remoteConfigInfo.getLastFetchStatus()
                    + " getFetchTimeMillis=" + remoteConfigInfo.getFetchTimeMillis());
        }
        LogUtils.debug("MapsRuler2", "Fetch Succeeded versionStreetPojoList =" + activity.remoteConfig.getBoolean("versionStreetPojoList"));
        // activateFetched() is called while this log line is built, so it runs on every successful
        // fetch even though its result is only logged.
        LogUtils.debug("MapsRuler2", "Fetch Succeeded isActivatedFetched =" + activity.remoteConfig.activateFetched());
    }
}
