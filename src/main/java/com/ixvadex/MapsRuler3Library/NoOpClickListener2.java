/*
 * Click handler for AboutTermsActivity whose onClick body is empty, so clicks on its view do
 * nothing.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {
    final AboutTermsActivity activity;

    NoOpClickListener2(AboutTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
