package com.ixvadex.MapsRuler3Library;

import com.ixvadex.mobilerisecommonlibrary.LogHelper;

import tasks.FailureListener;

final class FetchFailureListener implements FailureListener {
    final MainActivity activity;

    FetchFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetchFailure(Exception exception) {
        // Failures are only printed and logged; the user sees nothing.
        exception.printStackTrace();
        LogHelper.debug("MapsRuler2", "Fetch failed new");
    }
}
