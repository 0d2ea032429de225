/*
 * Click handler that shows MainActivity's area unit dialog through the activity's managed
 * showDialog call.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class OpenDialog13Listener implements View.OnClickListener {
    final MainActivity activity;

    OpenDialog13Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(MainActivity.DIALOG_AREA_UNIT);
    }
}
