package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

final class ZoomOutClickListener implements View.OnClickListener {
    final MainActivity activity;

    ZoomOutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click zooms the activity's map out by one level.
        activity.map.animateCamera(CameraUpdateFactory.zoomOut());
    }
}
