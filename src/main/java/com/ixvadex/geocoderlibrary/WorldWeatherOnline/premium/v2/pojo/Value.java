package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo;

/** A named value of the reply (v2), such as an area name. */
public class Value {
	private String value;

	public String getValue() {
		return value;
	}
}
