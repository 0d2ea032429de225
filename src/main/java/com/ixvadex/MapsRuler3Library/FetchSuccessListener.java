package com.ixvadex.MapsRuler3Library;

import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import tasks.SuccessListener;

final class FetchSuccessListener implements SuccessListener {
    final MainActivity activity;

    FetchSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object updated) {
        // Logging only; when d() returns null the status line is skipped and the other two lines
        // still run.
        com.google.firebase.remoteconfig.f_2 remoteConfigInfo = activity.remoteConfig.d();
        if (remoteConfigInfo != null) {
            LogUtils.debug("MapsRuler2", "Fetch Succeeded new" + " getLastFetchStatus=" + remoteConfigInfo.b()
                    + " getFetchTimeMillis=" + remoteConfigInfo.a());
        }
        LogUtils.debug("MapsRuler2", "Fetch Succeeded versionStreetPojoList =" + activity.remoteConfig.b("versionStreetPojoList"));
        LogUtils.debug("MapsRuler2", "Fetch Succeeded isActivatedFetched =" + activity.remoteConfig.b());
    }
}
