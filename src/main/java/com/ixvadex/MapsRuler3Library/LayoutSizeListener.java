/*
 * One-shot layout callback that measures where a layout sits on screen and pads MainActivity's
 * map, using the layout's visible top edge above and a smart banner's height below. The visible
 * rectangle and the real display size are written to the debug log. Only the rectangle's top and
 * the banner height feed the padding.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixvadex.mobilerisecommonlibrary.LogUtils;

final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;
    final LinearLayout layout;

    LayoutSizeListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the padding is worked out once, from the first
        // completed layout pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] locationInWindow = new int[2];
        layout.getLocationInWindow(locationInWindow);
        Rect visibleBounds = new Rect();
        layout.getGlobalVisibleRect(visibleBounds);
        LogUtils.debug("WIDTH        :",
                String.valueOf(visibleBounds.width()));
        LogUtils.debug("HEIGHT       :",
                String.valueOf(visibleBounds.height()));
        LogUtils.debug("left         :",
                String.valueOf(visibleBounds.left));
        LogUtils.debug("right        :",
                String.valueOf(visibleBounds.right));
        LogUtils.debug("top          :",
                String.valueOf(visibleBounds.top));
        LogUtils.debug("bottom       :",
                String.valueOf(visibleBounds.bottom));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = ((WindowManager) activity.getApplication()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realPoint = new Point();
        display.getRealSize(realPoint);
        // The display metrics only feed the debug lines below and do not affect the padding.
        display.getRealMetrics(displayMetrics);

        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        LogUtils.debug("heightPixels       :",
                String.valueOf(realHeight));
        LogUtils.debug("widthPixels       :",
                String.valueOf(realWidth));
        int top = visibleBounds.top;
        int adaptiveBannerHeight = com.google.android.gms.ads.AdSize.SMART_BANNER.getHeightInPixels(activity);
        // Example: a visible top of 210 px and a banner height of 150 px give padding left 0, top
        // 210, right 0, bottom 150.
        activity.map.setPadding(0, top, 0, adaptiveBannerHeight);
    }
}
