/*
 * Looks up addresses for a place-name query with the platform Geocoder in the device's default
 * locale, asking for at most five matches and returning the list cast to ArrayList.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AddressLookup {

	public AddressLookup(Context context) {
		this.context = context;

	}

	Context context;
	String label = "";

	public final ArrayList<Address> searchLocations(final String query)
			throws IOException {
		final Geocoder geocoder;

		geocoder = new Geocoder(context, Locale.getDefault());

		final List<Address> locations;

		locations = geocoder.getFromLocationName(query, 5);

		return (ArrayList<Address>) locations;
	}

}
