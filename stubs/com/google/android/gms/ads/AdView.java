package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad library's banner view (ad service, not rebuilt): a load succeeds at once with
 * a blank ad, a grey box of the ad size.
 */
public class AdView extends View {
    private AdSize size = AdSize.SMART_BANNER;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        if (loaded) {
            listener.onAdLoaded();
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = size.widthDp < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(size.widthDp * density);
        setMeasuredDimension(width, size.getHeightInPixels(getContext()));
    }
}
