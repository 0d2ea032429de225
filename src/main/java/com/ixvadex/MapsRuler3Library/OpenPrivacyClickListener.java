/*
 * Click handler that starts PrivacyActivity from AboutTermsActivity on each click, adding
 * FLAG_ACTIVITY_NEW_TASK to the intent before it launches.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Intent;
import android.view.View;

final class OpenPrivacyClickListener implements View.OnClickListener {
    final AboutTermsActivity activity;

    OpenPrivacyClickListener(AboutTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
