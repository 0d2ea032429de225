/*
 * Click handler that shows MainActivity's distance unit dialog through the activity's managed
 * showDialog call.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class OpenDialog11Listener implements View.OnClickListener {
    final MainActivity activity;

    OpenDialog11Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(MainActivity.DIALOG_DISTANCE_UNIT);
    }
}
