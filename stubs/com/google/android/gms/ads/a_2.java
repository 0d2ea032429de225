package com.google.android.gms.ads;

/** Stand-in for the ad library's AdListener (obfuscated name): a() loaded, c() closed. */
public abstract class a_2 {
    public void a() {
    }

    public void c() {
    }
}
