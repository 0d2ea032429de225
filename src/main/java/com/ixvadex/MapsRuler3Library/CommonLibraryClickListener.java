/*
 * Click handler for OtherActivity that hands the activity to CommonLibrary.sendFeedbackEmail on
 * every click, whichever view was clicked.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

final class CommonLibraryClickListener implements View.OnClickListener {
    final OtherActivity activity;

    CommonLibraryClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonLibrary.sendFeedbackEmail(activity);
    }
}
