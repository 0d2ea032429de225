/*
 * Click handler that asks CommonLibrary.openLinkByType to open a market details link built from
 * OtherActivity's package name, passing 0 as the last argument.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

final class MarketLinkClickListener implements View.OnClickListener {
    final OtherActivity activity;

    MarketLinkClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonLibrary.openLinkByType(activity, "market://details?id=" + activity.getPackageName(), 0);
    }
}
