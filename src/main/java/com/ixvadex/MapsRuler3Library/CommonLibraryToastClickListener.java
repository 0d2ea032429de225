/*
 * Click handler that creates a CommonLibrary instance and calls openMarketOrWebsite with
 * OtherActivity's application context and the argument 0 on each click.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

final class CommonLibraryToastClickListener implements View.OnClickListener {
    final OtherActivity activity;

    CommonLibraryToastClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CommonLibrary().openMarketOrWebsite(activity.getApplicationContext(), 0);
    }
}
