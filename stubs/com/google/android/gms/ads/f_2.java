package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad library's interstitial (obfuscated name; ad service, not rebuilt): a load
 * succeeds at once with a blank ad; show reports it closed right after.
 */
public class f_2 {
    private a_2 listener;
    private boolean loaded;

    public f_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        loaded = true;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; it is closed at once. */
    public void b() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::c);
        }
    }
}
