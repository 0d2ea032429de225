/*
 * Fetches place predictions for text typed into the suggestion provider. fetchPredictions sends
 * the input as the q parameter to the autocomplete endpoint and reads the whole reply body,
 * disconnecting in the finally block whether or not the read succeeds. parsePredictions then
 * expects a JSON object with a "predictions" array whose entries carry "description" and
 * "reference" strings. A request failure yields null, while any reply, even unparseable, yields a
 * list.
 */
package com.ixvadex.geocoderlibrary;

import android.util.Log;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesApi {
	
	static ArrayList<PlacesAutoCompleteResult> fetchPredictions(String input) {
		URL url;
		StringBuilder jsonResultsStringBuilder = new StringBuilder();
		HttpURLConnection conn = null;
		try {
			StringBuilder sb = new StringBuilder(
					"http://www.suggest-host.example/autocomplete/v1/autocomplete.php");
			// URLEncoder turns spaces into "+" and escapes other reserved characters, so "new
			// york" is sent as q=new+york.
			sb.append("?q=" + URLEncoder.encode(input, "utf8"));
			url = new URL(sb.toString());
			
			conn = (HttpURLConnection) url.openConnection();
			InputStreamReader in = new InputStreamReader(conn.getInputStream());

			char[] buff = new char[1024];
			int read;

			while ((read = in.read(buff)) != -1) {
				jsonResultsStringBuilder.append(buff, 0, read);
			}
		} catch (MalformedURLException e) {
			Log.e("AutoComlpleteSearch", "Error processing Places API URL", e);
			// Null here means the request itself failed; PlacesSuggestionProvider then returns a
			// null cursor instead of an empty one.
			return null;
		} catch (IOException e) {
			Log.e("AutoComlpleteSearch", "Error connecting to Places API", e);
			e.printStackTrace();
			return null;
		}

		finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		
		 return parsePredictions(jsonResultsStringBuilder);

	}

	private static ArrayList<PlacesAutoCompleteResult> parsePredictions(
			StringBuilder jsonResultsStringBuilderAll) {
		ArrayList<PlacesAutoCompleteResult> resultList = null;
		
		String jsonResultsArray=jsonResultsStringBuilderAll.toString();
		// An empty body gives an empty list without trying to parse it.
		if(jsonResultsArray == null || jsonResultsArray.length() <= 0) {
			resultList = new ArrayList<PlacesAutoCompleteResult>(0);
		}
		else
		{
			try {
				// Create a JSON object hierarchy from the results
				JSONObject jsonWholeObject = new JSONObject(jsonResultsArray);
				JSONArray predsJsonArray =jsonWholeObject.getJSONArray("predictions");
	
				// Extract the Place descriptions from the results
				resultList = new ArrayList<PlacesAutoCompleteResult>(predsJsonArray.length());
				for (int i = 0; i < predsJsonArray.length(); i++) {
					
					resultList.add(new PlacesAutoCompleteResult(
							predsJsonArray.getJSONObject(i).getString(
									"description"), predsJsonArray.getJSONObject(i)
									.getString("reference")));
					
				}
			} catch (JSONException e) {
				if(jsonResultsArray != null)
					Log.e("AutoComlpleteSearch", "Cannot process JSON results String="+jsonResultsArray, e);
				Log.e("AutoComlpleteSearch", "Cannot process JSON results", e);
			}
			// If parsing failed before the array was read, for example with no "predictions" key,
			// resultList is still null and becomes empty; if it failed inside the loop at entry 2,
			// the two entries already added are returned.
			if(resultList == null) {
				resultList = new ArrayList<PlacesAutoCompleteResult>(0);
			}
		} 
		
		
		return resultList;
	}

}
