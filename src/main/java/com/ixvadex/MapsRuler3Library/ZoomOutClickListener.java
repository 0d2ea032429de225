package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.google.android.gms.maps.b_2;

final class ZoomOutClickListener implements View.OnClickListener {
    final MainActivity activity;

    ZoomOutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click applies b_2.b() to the activity's map.
        activity.map.b(b_2.b());
    }
}
