/*
 * Finds places that match a search text and hands them to a PointsListener as GeoCoderPoint
 * objects. SearchTask runs searchPoints off the UI thread. searchPoints queries the platform
 * geocoder through AddressLookup and converts each match with toGeoCoderPoint, which
 * reverse-geocodes the match's coordinates to get a full address. When that search yields null,
 * the task falls back to the WeatherApiClient web search, parsed by WorldWeatherOnlineParser.
 * listener must be assigned before the task finishes.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoCoderSearch2 {
	public PointsListener listener;

	/**
	 * The constructor replaces this default, and a null or empty text makes SearchTask cancel
	 * itself before any search.
	 */
	public String searchText = "Ankara";
	Context context = null;

	public GeoCoderSearch2(Context context, String autoCompleteSearchText) {
		super(); this.context = context;
		searchText = autoCompleteSearchText;
	}

	/**
	 * Copies one geocoder match into a GeoCoderPoint. The short address comes from the match's own
	 * lines and the full address from a second, reverse lookup.
	 */
	private static GeoCoderPoint toGeoCoderPoint(Context context,
			Address addressObject) {
		String addressShortString = "";

		String addressString = reverseGeocode(context, addressObject);
		String latitude = "" + addressObject.getLatitude();

		String longitude = "" + addressObject.getLongitude();

		latitude = latitude.replace(".", "");
		longitude = longitude.replace(".", "");

		for (; latitude.length() < 9;) {
			latitude = latitude + "0";
		}

		if (latitude.contains("-")) {
			latitude = latitude.substring(0, 8);
		} else {
			latitude = latitude.substring(0, 7);
		}

		for (; longitude.length() < 9;) {
			longitude += "0";
		}

		if (longitude.contains("-")) {

			longitude = longitude.substring(0, 8);
		} else {
			longitude = longitude.substring(0, 7);
		}

		String tapStyle = ",,,";

		tapStyle += latitude;

		tapStyle += ",";

		tapStyle += longitude;

		// start adding address lines to address string
		int maxIndex = addressObject.getMaxAddressLineIndex();

		// Joins the address lines with ", ", so lines A and B give "A, B"; a match with no lines
		// (max index -1) leaves the string empty.
		for (int k = 0; k <= maxIndex; k++) {
			addressShortString += addressObject.getAddressLine(k);
			if (k < maxIndex) {
				addressShortString += ", ";
			}
		}

		// The display name prefers the locality, then the feature name, then the country, and uses
		// the joined address lines only when all three are null.
		String locationName = "";
		if (addressObject.getLocality() != null) {
			locationName = addressObject.getLocality();
		} else if (addressObject.getFeatureName() != null) {
			locationName = addressObject.getFeatureName();

		} else if (addressObject.getCountryName() != null)
			locationName = addressObject.getCountryName();
		else {
			for (int k = 0; k <= maxIndex; k++) {
				locationName += addressObject.getAddressLine(k);
				if (k < maxIndex) {
					locationName += ", ";
				}
			}
		}

		GeoCoderPoint tapPoint = new GeoCoderPoint(
				addressObject.getLatitude(),
				addressObject.getLongitude());

		tapPoint.setAddress(addressString);

		 tapPoint.setCountryName(addressObject.getCountryName());
		
		tapPoint.setLocationName(locationName);
		tapPoint.setAddressShort(addressShortString);

		tapPoint.setLatitude(addressObject.getLatitude());
		tapPoint.setLongitude(addressObject.getLongitude());

		 LogUtils.logDebug("GeoCoderLibrary",
		 "getGeoPointByAndroidSearchResultList latitude="
		 + tapPoint.getLatitude() + " longitude="
		 + tapPoint.getLongitude());
		return tapPoint;
	}

	/**
	 * Asks the geocoder for the one address nearest the match's coordinates and joins its lines
	 * with ", ". No result gives an empty string, and an IOException gives null.
	 */
	private static String reverseGeocode(Context context, Address addressObject) {

		// 0. create addresslookup object
		AddressLookup addressLookup = new AddressLookup(context);

		// 1. get address

		double latitude;
		double longitude;
		latitude = addressObject.getLatitude();
		longitude = addressObject.getLongitude();

		String addressStringTemp = "";
		List<Address> addresses;

		try {

			Geocoder geocoder = new Geocoder(addressLookup.context,
					Locale.getDefault());
			addresses = geocoder.getFromLocation(latitude, longitude, 1);

			if (addresses.size() > 0) {
				for (int k = 0; k <= addresses.get(0).getMaxAddressLineIndex(); k++)
					addressStringTemp += (k > 0 ? ", " : "")
							+ addresses.get(0).getAddressLine(k);
			}

			return addressStringTemp;
		} catch (IOException e) {
			e.printStackTrace();

		}

		return null;
	}

	/**
	 * Returns null, not an empty list, when both lookups fail. SearchTask reads null as the signal
	 * for the web search, so an empty match list does not trigger it.
	 */
	protected ArrayList<GeoCoderPoint> searchPoints() {

		ArrayList<GeoCoderPoint> foundPoints = new ArrayList<GeoCoderPoint>();
		ArrayList<Address> addressList = null;
		//
		// STARTING ANDROID SEARCH
		//

		AddressLookup addressLookup = new AddressLookup(context);

		try {

			addressList = addressLookup.searchLocations(this.searchText);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null list, whether from an exception or from the geocoder itself, gets one retry with
		// the same query.
		if (addressList == null) {
			try {

				addressList = addressLookup.searchLocations(this.searchText);

			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// if android search does not yield any results return null -> to carry
		// on with world weather online search
		if (addressList == null)
			return null;

		for (Address addressObject : addressList) {
			// Each conversion makes one more reverse geocoder call, so five matches cost five
			// extra lookups.
			GeoCoderPoint tapPoint = toGeoCoderPoint(context, addressObject);
			foundPoints.add(tapPoint);
		}

		return foundPoints;
	}

	public interface PointsListener {

		/**
		 * Called when the location is found.
		 * 
		 * @param alldrawables
		 *            the location points
		 */
		void onPointsReceived(ArrayList<GeoCoderPoint> alldrawables);

	}

	/**
	 * Uses the raw AsyncTask types and ignores its params; it reads searchText and listener from
	 * the enclosing instance.
	 */
	public final class SearchTask extends AsyncTask {

		@Override
		protected Object doInBackground(final Object... params) {
			ArrayList<GeoCoderPoint> foundPoints = searchPoints();

			// The web fallback can also return null, and that null then reaches the listener.
			if (foundPoints == null) {
				// STARTING WORLD WEATHER ONLINE SEARCH
				foundPoints = WorldWeatherOnlineParser
						.getSearchListFromWWO_JSON_v2(WeatherApiClient
								.fetchSearchResponse(searchText));
			}
			return foundPoints;
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(final Object result) {

			 LogUtils.logDebug("GeoCoderLibrary", "onPostExecute Settings");

			listener.onPointsReceived((ArrayList<GeoCoderPoint>) result);
		}

		@Override
		protected void onPreExecute() {

			// Cancelling here means onPostExecute is not called, so the listener hears nothing for
			// an empty query.
			if (searchText == null || searchText.length() <= 0) {

				this.cancel(true);
			}
		}

	}
}
