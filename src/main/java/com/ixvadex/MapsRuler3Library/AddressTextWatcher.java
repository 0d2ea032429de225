/*
 * Warns the user before each edit of the search field when no network is available and drops the
 * field's focus in that case; the other two TextWatcher callbacks do nothing.
 */
package com.ixvadex.MapsRuler3Library;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

import toast.ToastMessage;
import toast.ToastStyle;

final class AddressTextWatcher implements TextWatcher {
    final MainActivity activity;

    AddressTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No action needed after text changed
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before every change to the text, so each keystroke made while offline shows
        // the error toast again.
        if (!CommonLibrary.isNetworkAvailable(activity)) {
            ToastMessage
                    .make(activity,
                            "Network error, please try again..",
                            ToastStyle.ERROR)
                    .show();

            // Turning focusability off and then back on makes the field lose its focus while
            // keeping it tappable afterwards.
            activity.searchField.setFocusableInTouchMode(false);
            activity.searchField.setFocusable(false);
            activity.searchField.setFocusableInTouchMode(true);
            activity.searchField.setFocusable(true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No action needed on text changed
    }
}
