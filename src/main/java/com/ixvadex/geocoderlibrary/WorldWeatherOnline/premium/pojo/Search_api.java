package com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo;

import java.util.List;

/** The search part of the reply (v1). */
public class Search_api {
	private List<Result> result;

	public List<Result> getResult() {
		return result;
	}
}
