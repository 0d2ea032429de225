package com.google.android.gms.maps;

import android.view.View;

/** Stand-in for the maps library's UiSettings. */
public class UiSettings {
    private final View myLocationButton;

    UiSettings(View myLocationButton) {
        this.myLocationButton = myLocationButton;
    }

    /** The map's own zoom controls; the stand-in draws none. */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    /** Shows or hides the map's my-location button. */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
