package com.ixvadex.geocoderlibrary.pojo;

/** A place found by a search: its position and the names shown for it. */
public class GeoCoderPoint {
	private double latitude;
	private double longitude;
	private String locationName;
	private String address;
	private String addressShort;
	private String countryName;
	private String timeZoneOffset;

	public GeoCoderPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressShort(String addressShort) {
		this.addressShort = addressShort;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setTimeZoneOffset(String timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
	}

	/** The name, which the search field shows when this place is picked from its suggestions. */
	@Override
	public String toString() {
		return locationName;
	}
}
