/*
 * Fetch failure handler that prints the exception's stack trace and writes a debug line under the
 * MapsRuler2 tag; nothing else changes.
 */
package com.ixvadex.MapsRuler3Library;

import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import tasks.FailureListener;

final class FetchFailureListener implements FailureListener {
    final MainActivity activity;

    FetchFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetchFailure(Exception exception) {
        exception.printStackTrace();
        LogUtils.debug("MapsRuler2", "Fetch failed new");
    }
}
