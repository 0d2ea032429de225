package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad library's AdSize (obfuscated name): e is 300x250 dp, g a full-width banner. */
public class d_2 {
    public static final d_2 e = new d_2(300, 250);
    public static final d_2 g = new d_2(-1, 50);

    final int widthDp;
    final int heightDp;

    d_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The height in pixels. */
    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
