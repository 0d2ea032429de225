package com.ixvadex.MapsRuler3Library;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device geocoder for the tests: Robolectric's own answers only through the instance that the
 * test holds, and the app makes a new one for each lookup. Every instance answers from addresses,
 * or fails while failing is set.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    static final List<Address> addresses = new ArrayList<>();
    static boolean failing;

    static Address address(String locality, String region, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setLocality(locality);
        address.setSubAdminArea(region);
        address.setCountryName("United States");
        address.setCountryCode("US");
        address.setAddressLine(0, locality + ", " + region);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (failing) {
            throw new IOException("geocoder failed");
        }
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        return getFromLocationName("", maxResults);
    }
}
