package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad library's banner view (ad service, not rebuilt): a load succeeds at once with
 * a blank ad, a grey box of the ad size.
 */
public class AdView extends View {
    private d_2 size = d_2.g;
    private a_2 listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }

    /** Sets the ad size. */
    public void a(d_2 size) {
        this.size = size;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
        if (loaded) {
            listener.a();
        }
    }

    /** Resume. */
    public void b() {
    }

    /** Pause. */
    public void c() {
    }

    /** Destroy. */
    public void e() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = size.widthDp < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(size.widthDp * density);
        setMeasuredDimension(width, size.a(getContext()));
    }
}
