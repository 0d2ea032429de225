package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo;

/** The search service's reply (v1), as Gson reads it. */
public class WorldWeatherOnlineResultList {
	private Search_api search_api;

	public Search_api getSearch_api() {
		return search_api;
	}
}
