/*
 * Read-only content provider that supplies search suggestions from PlacesApi. onCreate reads the
 * authority from a string resource and registers the suggestion query path, with and without a
 * trailing segment, under code 1. It also publishes contentUri in a static field. query checks the
 * typed text and turns each prediction into a cursor row, and insert, update and delete all throw
 * UnsupportedOperationException.
 */
package com.ixvadex.geocoderlibrary;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import java.util.ArrayList;

/**
 * Provides search suggestions.
 */
public class PlacesSuggestionProvider extends ContentProvider {
	/**
	 * Static and assigned only in onCreate, so getType and query depend on onCreate having run,
	 * which Android does before a provider serves requests.
	 */
	private static UriMatcher uriMatcher;
	/**
	 * Rows built in query follow this order; the reference sits in the intent data id column, so
	 * the search framework puts it into the intent launched for a chosen suggestion.
	 */
	private static final String[] columns = {
		      "_id",
		      SearchManager.SUGGEST_COLUMN_TEXT_1,
		      SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
		    };
	
	public static Uri contentUri ;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
	    
	      case 1:
	        return SearchManager.SUGGEST_MIME_TYPE;
	      default:
	        throw new IllegalArgumentException("Unknown URL " + uri);
	    }
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean onCreate() {
		String authority = getContext().getString(ResourceIds.StringIds.suggestionAuthority);
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, 1);
		uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
		contentUri=Uri.parse("content://" + authority+"/search");
		return true;
	}
	
	

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		
		LogUtils.log("PlacesSuggestionProvider"," PlacesSuggestionProvider uri = "+uri);
		if(selectionArgs == null)
			return null;
		    if(selectionArgs.length <= 0)
			return null;
		String s=selectionArgs[0];
		if(s == null)
			return null;
		// Text shorter than three characters returns no cursor, so "ab" makes no network call
		// while "abc" does.
		if( s.length() <3 )
			return null;
		LogUtils.log("PlacesSuggestionProvider"," PlacesSuggestionProvider query = "+s);
		 switch (uriMatcher.match(uri)) {
		    
	      case 1:
	        LogUtils.log("PlacesSuggestionProvider", "Search suggestions requested.");
	        MatrixCursor matrixCursor = new MatrixCursor(columns, 1);
	        ArrayList<PlacesAutoCompleteResult> list =PlacesApi.fetchPredictions(s);
	        // A failed request gives a null cursor; an empty prediction list gives a cursor with
	        // no rows.
	        if(list == null) {
	        	return null;
	        } 
	        for(PlacesAutoCompleteResult result:list) {
	            matrixCursor.addRow(new String[]
	                    {"1", result.getDescription(), result.getReference() });
	          }
	        return matrixCursor;
	      default:
	        throw new IllegalArgumentException("Unknown Uri: " + uri);
	    }
	 
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

}
