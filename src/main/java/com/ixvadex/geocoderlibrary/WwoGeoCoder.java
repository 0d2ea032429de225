/*
 * Sends a place query to the weather search endpoint and returns the parsed GeoCoderPoints. The
 * constructor builds the full endpoint from host. search appends the URL-encoded query as q, reads
 * the whole reply, disconnects in the finally block and hands the text to
 * WorldWeatherOnlineParser. Both geocoder filters create a new instance for each query and call it
 * from their worker thread, because the request blocks.
 */
package com.ixvadex.geocoderlibrary;

import android.util.Log;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Queries the weather search endpoint and parses the reply with
 * WorldWeatherOnlineParser.getSearchListFromWWO_JSON_v2.
 */
public final class WwoGeoCoder {
	String url;
	String host = "www.search-host.example";

	public WwoGeoCoder() {

		url = "http://" + host + "/weather/v3/search.php";

	}

	final ArrayList<GeoCoderPoint> search(String inputQuery) {
		URL url;
		StringBuilder jsonResultsStringBuilder = new StringBuilder();
		HttpURLConnection conn = null;
		try {
			// this.url is needed because the local URL variable shadows the field.
			StringBuilder sb = new StringBuilder(this.url);
			sb.append("?q=" + URLEncoder.encode(inputQuery, "utf8"));
			url = new URL(sb.toString());
			conn = (HttpURLConnection) url.openConnection();
			InputStreamReader in = new InputStreamReader(conn.getInputStream());

			char[] buff = new char[1024];
			int read;

			while ((read = in.read(buff)) != -1) {
				jsonResultsStringBuilder.append(buff, 0, read);
			}

		} catch (MalformedURLException e) {
			Log.e("AutoComlpleteSearch",
					"Error processing Places API URL", e);
			// Null means the request failed; GeoCoderFilter adds nothing for it and WwoFilter
			// reports zero rows.
			return null;
		} catch (IOException e) {
			Log.e("AutoComlpleteSearch", "Error connecting to Places API",
					e);
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return WorldWeatherOnlineParser.getSearchListFromWWO_JSON_v2(jsonResultsStringBuilder
				.toString());

	}

}
