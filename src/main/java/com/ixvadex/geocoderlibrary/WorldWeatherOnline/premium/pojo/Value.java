package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo;

/** A named value of the reply (v1), such as an area name. */
public class Value {
	private String value;

	public String getValue() {
		return value;
	}
}
