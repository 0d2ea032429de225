package com.google.firebase.remoteconfig;

/** Stand-in for the remote config info (obfuscated name). */
public class f_2 {
    private final long fetchTimeMillis;
    private final int lastFetchStatus;

    public f_2(long fetchTimeMillis, int lastFetchStatus) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.lastFetchStatus = lastFetchStatus;
    }

    /** The time of the last fetch. */
    public long a() {
        return fetchTimeMillis;
    }

    /** The status of the last fetch: -1 success, 0 none yet. */
    public int b() {
        return lastFetchStatus;
    }
}
