package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo;

import java.util.List;

/** One place of the reply (v2); the coordinates are strings. */
public class Result {
	private List<Value> areaName;
	private List<Value> country;
	private List<Value> region;
	private String latitude;
	private String longitude;
	private Timezone timezone;

	public List<Value> getAreaName() {
		return areaName;
	}

	public List<Value> getCountry() {
		return country;
	}

	public List<Value> getRegion() {
		return region;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public Timezone getTimezone() {
		return timezone;
	}
}
