package com.google.android.gms.ads.initialization;

/** Stand-in for the ad library's InitializationStatus. */
public class InitializationStatus {
}
