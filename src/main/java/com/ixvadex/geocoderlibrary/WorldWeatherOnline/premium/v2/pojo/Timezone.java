package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo;

/** The time zone of a place (v2): its offset from UTC in hours. */
public class Timezone {
	private String offset;

	public String getOffset() {
		return offset;
	}
}
