package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

final class ZoomInClickListener implements View.OnClickListener {
    final MainActivity activity;

    ZoomInClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click zooms the activity's map in by one level.
        activity.map.animateCamera(CameraUpdateFactory.zoomIn());
    }
}
