/*
 * Turns free-text place queries into GeoCoderPoints with AddressLookup, which returns
 * android.location.Address objects. search makes up to two lookup attempts, then maps each Address
 * through toGeoCoderPoint. That method builds a display name, a one-line address and a short
 * subtitle for each place. The constructor builds url from host, but both methods are static and
 * never read either field.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;
import android.location.Address;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

public final class GeoCoderSearch {
	String url;
	String host = "www.search-host.example";

	public GeoCoderSearch() {

		url = "http://" + host + "/weather/v3/search.php";

	}

	private static GeoCoderPoint toGeoCoderPoint(Address address) {
		String addressStr = "";
		int numberOfLines = address.getMaxAddressLineIndex();
		for (int i = 0; i <= numberOfLines; i++) {
			addressStr += address.getAddressLine(i);
			if (i < numberOfLines) {
				addressStr += ", ";
			}
		}
		String localityName = addressStr;

		// The name falls back in this order: locality, then feature name, then country, then the
		// joined address lines.
		if (address.getLocality() != null) {
			localityName = address.getLocality();
		} else if (address.getFeatureName() != null) {
			localityName = address.getFeatureName();
		} else if (address.getCountryName() != null) {
			localityName = address.getCountryName();
		}
		GeoCoderPoint geoCoderPoint = new GeoCoderPoint(address.getLatitude(),
				address.getLongitude());
		geoCoderPoint.setCountryName(address.getCountryName());
		geoCoderPoint.setLocationName(localityName);
		geoCoderPoint.setAddressShort(addressStr);
		String outputStr = "";

		// For example, sub-locality "Soho", sub-admin area "Westminster" and country code "GB"
		// give "Soho, Westminster, GB".
		if (address.getSubLocality() != null) {
			outputStr += address.getSubLocality() + ", ";
		}
		if (address.getSubAdminArea() != null
				&& address.getSubAdminArea().length() > 0) {
			outputStr += address.getSubAdminArea();
		}
		if (address.getCountryCode() != null) {
			outputStr += ", " + address.getCountryCode();
		}
		geoCoderPoint.setAddress(outputStr);
		LogUtils.log("AutoCompleteSearch",
				"getGeoPointByAndroidSearchResultList latitude="
						+ geoCoderPoint.getLatitude() + " longitude="
						+ geoCoderPoint.getLongitude());
		return geoCoderPoint;
	}

	
	static ArrayList<GeoCoderPoint> search(Context context, String address) {
		
		 ArrayList<GeoCoderPoint> list = new ArrayList<GeoCoderPoint>();
		AddressLookup addressLookup = new AddressLookup(context);
		ArrayList<Address> addresses = null;
		

		try {
			addresses = addressLookup.searchLocations(address);

		}

		catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// When the first attempt threw or returned null, one identical attempt is made before
		// giving up.
		if (addresses == null) {
			try {
				addresses = addressLookup.searchLocations(address);
			}

			catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		
		// Null means both attempts produced nothing, whereas an empty list means the lookup
		// answered with no matches; GeoCoderFilter adds nothing in either case.
		if (addresses == null)
			return null;
		if (addresses.size() == 0)
			return list;

		for (Address add : addresses) {
			list.add(toGeoCoderPoint(add));
		}

		return list;

	}

}
