/*
 * Turns the text of a web place search into GeoCoderPoint lists. getSearchListFromWWO_JSON_v2
 * parses the text with the v2 result classes and walks the root, search_api and result list. If
 * any of these is null, it parses the same text again with the v1 classes. Both walks take the
 * first value of each name list and build one point per result through getGeoPointByWWOResult. The
 * result is null when neither shape yields a result list.
 */
package com.ixvadex.geocoderlibrary;

import android.content.Context;

import com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.Result;
import com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.Search_api;
import com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.WorldWeatherOnlineResultList;
import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class WorldWeatherOnlineParser {
	public WorldWeatherOnlineParser(Context context) {
		this.context = context;
	}

	Context context;
	String label = "";

	/**
	 * Builds the address as "region, country": region R and country C give "R, C", and an empty
	 * region gives "C". Callers pass "" for a missing country, so region R alone gives "R, ".
	 */
	private static GeoCoderPoint getGeoPointByWWOResult(
			Double latitude, Double longitude, String areaName, String country,
			String region, String timeZone) {

		GeoCoderPoint point = new GeoCoderPoint(
				latitude, longitude);
		String address = "";
		if (region != null && region.length() > 0)
			address += region + ", ";
		if (country != null)
			address += country;

		point.setAddress(address);

		point.setLocationName(areaName);
		point.setCountryName(country);
		point.setLatitude(latitude);
		point.setLongitude(longitude);
		point.setTimeZoneOffset(timeZone);

		 LogUtils.logDebug("GeoCoder_Library",
		 "SettingsAbstract getGeoPointByWWOResult result.latitude="
		 + latitude + " result.longitude="
		 + longitude);
		return point;
	}

	/**
	 * Returns one point per v2 result, or whatever the v1 parser yields when the v2 shape is
	 * missing.
	 */
	public static ArrayList<GeoCoderPoint> getSearchListFromWWO_JSON_v2(
			String jsonSearchString) {
		ArrayList<GeoCoderPoint> searchResults = null;

		 LogUtils.logDebug("GeoCoder_Library",
		 "getSearchListFromWWO_JSON_v2 jsonSearchString="
		 + jsonSearchString);

		// parseSearchV2Result gives null for both unparsable text and an empty body, so both cases
		// end in the v1 fallback.
		WorldWeatherOnlineResultList worldWeatherOnlineResultList = WeatherApiClient
				.parseSearchV2Result(jsonSearchString);

		if (worldWeatherOnlineResultList == null) {
			 LogUtils.logDebug("GeoCoder_Library", "worldWeatherOnlineResultList is null");

		} else {
			Search_api search_api = worldWeatherOnlineResultList
					.getSearch_api();
			if (search_api == null) {
				 LogUtils.logDebug("GeoCoder_Library", "search_api is null");
			} else {
				List<Result> SearchResultWWO = search_api.getResult();

				if (SearchResultWWO != null) {
					 LogUtils.logDebug("GeoCoder_Library", "SearchResultWWO size="
					 + SearchResultWWO.size());
					// A result list that is present but empty gives an empty, non-null list, so
					// the v1 fallback is skipped.
					searchResults = new ArrayList<GeoCoderPoint>();
					for (Result result : SearchResultWWO) {
						String areaName = "";
						String country = "";
						String region = "";
						String timeZone = "";

						if (result.getAreaName() != null) {
							// Each name list that is present must hold at least one entry, because
							// iterator().next() throws on an empty one; only the first value is
							// used.
							areaName = result.getAreaName().iterator().next()
									.getValue();
						}

						if (result.getCountry() != null) {
							country = result.getCountry().iterator().next()
									.getValue();
						}

						if (result.getRegion() != null) {
							region = result.getRegion().iterator().next()
									.getValue();
						}

						// In the v2 shape the timezone is a single object and is read directly.
						if (result.getTimezone() != null) {
							 LogUtils.logDebug("GeoCoder_Library",
							 "SearchResultWWO getTimeZone="
							 + result.getTimezone().getOffset());
							timeZone = result.getTimezone().getOffset();
						}

						// Latitude and longitude must be numeric strings; otherwise
						// Double.parseDouble throws, and nothing here catches it.
						searchResults
								.add(getGeoPointByWWOResult(
										Double.parseDouble(result.getLatitude()),
										Double.parseDouble(result.getLongitude()),
										areaName, country, region, timeZone));
					}
				} else {
					 LogUtils.logDebug("GeoCoder_Library",
					 "SearchResultWWO is null");
				}
			}
		}

		// Null here means the root, search_api or result list was missing.
		if (searchResults == null) {
			 LogUtils.logError("GeoCoder_Library",
					"getSearchListFromWWO_JSON_v1=" + jsonSearchString);
			searchResults = getSearchListFromWWO_JSON_v1(jsonSearchString);
		}

		return searchResults;
	}

	/**
	 * Walks the v1 result classes in the same way but has no further fallback, so a missing layer
	 * makes it return null.
	 */
	private static ArrayList<GeoCoderPoint> getSearchListFromWWO_JSON_v1(
			String jsonSearchString) {
		ArrayList<GeoCoderPoint> searchResults = null;

		 LogUtils.logDebug("GeoCoder_Library",
		 "getSearchListFromWWO_JSON_v1 jsonSearchString=" + jsonSearchString);

		com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo.WorldWeatherOnlineResultList worldWeatherOnlineResultList = WeatherApiClient
				.parseSearchV1Result(jsonSearchString);

		if (worldWeatherOnlineResultList == null) {
			 LogUtils.logDebug("GeoCoder_Library",
			 "worldWeatherOnlineResultList is null");
		} else {
			com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo.Search_api search_api = worldWeatherOnlineResultList
					.getSearch_api();

			if (search_api == null) {
				 LogUtils.logDebug("GeoCoder_Library",
				 "search_api is null");
			} else {
				List<com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo.Result> SearchResultWWO = search_api
						.getResult();

				if (SearchResultWWO != null) {
					 LogUtils.logDebug("GeoCoder_Library",
					 "SearchResultWWO size=" + SearchResultWWO.size());
					searchResults = new ArrayList<GeoCoderPoint>();
					for (com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo.Result result : SearchResultWWO) {
						String areaName = "";
						String country = "";
						String region = "";
						String timeZone = "";

						if (result.getAreaName() != null) {
							areaName = result.getAreaName().iterator().next()
									.getValue();
						}

						if (result.getCountry() != null) {
							country = result.getCountry().iterator().next()
									.getValue();
						}
						if (result.getRegion() != null) {
							region = result.getRegion().iterator().next()
									.getValue();
						}

						// In the v1 shape the timezone is a list, and the first entry's offset is
						// used.
						if (result.getTimezone() != null) {
							 LogUtils.logDebug("GeoCoder_Library",
							 "SearchResultWWO getTimeZone="
							 + result.getTimezone().iterator()
							 .next().getOffset());
							timeZone = result.getTimezone().iterator().next()
									.getOffset();
						}

						searchResults
								.add(getGeoPointByWWOResult(
										Double.parseDouble(result.getLatitude()),
										Double.parseDouble(result.getLongitude()),
										areaName, country, region, timeZone));
					}
				} else {
					 LogUtils.logDebug("GeoCoder_Library", "SearchResultWWO is null");
				}
			}
		}

		return searchResults;
	}
}
