/*
 * Click handler that starts LegalActivity from AboutTermsActivity on each click, adding
 * FLAG_ACTIVITY_NEW_TASK to the intent before it launches.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Intent;
import android.view.View;

final class OpenLegalClickListener implements View.OnClickListener {
    final AboutTermsActivity activity;

    OpenLegalClickListener(AboutTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LegalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
