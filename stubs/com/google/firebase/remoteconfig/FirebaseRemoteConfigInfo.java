package com.google.firebase.remoteconfig;

/** Stand-in for the remote config info. */
public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;
    private final int lastFetchStatus;

    FirebaseRemoteConfigInfo(long fetchTimeMillis, int lastFetchStatus) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.lastFetchStatus = lastFetchStatus;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    /** -1 success, 0 none yet. */
    public int getLastFetchStatus() {
        // Failed or throttled fetch statuses never arise here.
        return lastFetchStatus;
    }
}
