/*
 * Click handler that starts AboutTermsActivity from OtherActivity on each click, adding
 * FLAG_ACTIVITY_NEW_TASK to the intent before it launches.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Intent;
import android.view.View;

final class OpenAboutTermsClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OpenAboutTermsClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutTermsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
