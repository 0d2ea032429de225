package com.google.android.gms.ads;

/** Stand-in for the ad library's AdListener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
