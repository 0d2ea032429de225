package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo;

/** The time zone of a place (v1): its offset from UTC in hours. */
public class Timezone {
	private String offset;

	public String getOffset() {
		return offset;
	}
}
