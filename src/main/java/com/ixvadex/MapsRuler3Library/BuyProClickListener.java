package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

final class BuyProClickListener implements View.OnClickListener {
    final OtherActivity activity;

    BuyProClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's store listing; the purchase itself happens in the store.
        new CommonLibrary().openOwnStoreListing(activity, 0);
    }
}
