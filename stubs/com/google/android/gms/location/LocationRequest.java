package com.google.android.gms.location;

/** Stand-in for the location library's LocationRequest; the stand-in client reads the interval alone. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    final long intervalMs;

    public LocationRequest(int priority, long intervalMs, boolean waitForAccurate, long fastestIntervalMs, long maxWaitMs) {
        this.intervalMs = intervalMs;
    }
}
