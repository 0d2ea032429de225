package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ad library's internal initialiser (obfuscated name); there is nothing to set up. */
public class bsc {
    private static final bsc INSTANCE = new bsc();

    public static bsc a() {
        return INSTANCE;
    }

    /** Initialises the ad library with the app id. */
    public void a(Context context, String appId) {
    }
}
