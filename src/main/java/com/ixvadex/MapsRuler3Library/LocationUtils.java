/*
 * Reports whether location can be obtained, returning true when either the GPS provider or the
 * network provider is enabled.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Context;
import android.location.LocationManager;

public final class LocationUtils {
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // An exception from either provider check is swallowed and counts as that provider being
        // off, so the other check still decides the result.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {}
        try {
            network_enabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {}

        return gps_enabled || network_enabled;
    }
}
