package com.google.android.gms.ads.initialization;

/** Stand-in for the ad library's OnInitializationCompleteListener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
