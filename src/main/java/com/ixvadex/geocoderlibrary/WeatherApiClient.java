/*
 * Runs the web place search. fetchSearchResponse encodes the query into a search URL, downloads
 * the reply body as text with a GET request and returns it unparsed. The two parse methods use
 * Gson to turn that text into the v2 or v1 result-list types, and WorldWeatherOnlineParser tries
 * v2 before v1.
 */
package com.ixvadex.geocoderlibrary;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.pojo.WorldWeatherOnlineResultList;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class WeatherApiClient implements Serializable {
	public static com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.WorldWeatherOnlineResultList parseSearchV2Result(
			final String resString) {
		return (com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.WorldWeatherOnlineResultList) fromJson(resString,
				com.ixvadex.geocoderlibrary.WorldWeatherOnline.premium.v2.pojo.WorldWeatherOnlineResultList.class);
	}

	public static WorldWeatherOnlineResultList parseSearchV1Result(
			final String resString) {
		return (WorldWeatherOnlineResultList) fromJson(resString, WorldWeatherOnlineResultList.class);
	}

	/**
	 * Any Gson exception is printed and null is returned. Gson also returns null for an empty
	 * body, which is what downloadText gives on failure.
	 */
	private static Object fromJson(final String resString, final Class tClass) {
		final Gson gson = new GsonBuilder().create();
		Object jGson = null;
		try {
			jGson = gson.fromJson(resString, tClass);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jGson;
	}

	@SuppressWarnings("deprecation")
	public static String fetchSearchResponse(String q) {
		String responseString;

		// the query is encoded so it cannot add or alter URL parameters
		String query = q;
		// A null query skips encoding, and StringBuilder.append then writes the text null into the
		// URL.
		if (query != null) {
			try {
				// UTF-8 is a charset every Java platform must support, so this catch is not
				// expected to run.
				query = URLEncoder.encode(query, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		StringBuilder url = new StringBuilder("https://www.geosearch.example/weather/v3");
		url.append("/search.php?q=");
		url.append(query);

		String stringUrl = url.toString();
		responseString = downloadText(stringUrl);

		return responseString;
	}

	/**
	 * Returns the body only for HTTP 200; any other status or a read error gives an empty string.
	 */
	private static String downloadText(String url) {
		String str = "";
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			urlConnection.setDoInput(true);
			// No body is sent: the query is in the URL, and a request with output would be a POST.
			urlConnection.setDoOutput(false);
			urlConnection.connect();
		} catch (IOException e) {

		}

		try {
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				final DataInputStream myInput = new DataInputStream(
						urlConnection.getInputStream());
				String inputLine;
				// readLine drops line terminators, so the lines are joined with no separator
				// between them.
				while ((inputLine = myInput.readLine()) != null) {
					str += inputLine;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the reply's stream and releases the connection.
			urlConnection.disconnect();
		}

		return str;
	}

}
