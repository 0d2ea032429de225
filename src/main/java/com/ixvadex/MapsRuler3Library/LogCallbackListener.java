/*
 * Status listener that writes each received status code as a debug line tagged with MainActivity's
 * class name and takes no other action.
 */
package com.ixvadex.MapsRuler3Library;

import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import status.StatusListener;

final class LogCallbackListener implements StatusListener {
    final MainActivity activity;

    LogCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusCode(int statusCode) {
        LogUtils.debug(MainActivity.class.getName(),
                Integer.toString(statusCode));
    }
}
