/*
 * Click handler that shows OtherActivity's managed dialog with id 42 on each click.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class OpenDialog42Listener implements View.OnClickListener {
    final OtherActivity activity;

    OpenDialog42Listener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(42);
    }
}
