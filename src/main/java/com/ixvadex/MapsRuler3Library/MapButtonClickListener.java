/*
 * Click handler that toggles MainActivity's edit mode on every press of the button it is attached
 * to.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class MapButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MapButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode();
    }
}
