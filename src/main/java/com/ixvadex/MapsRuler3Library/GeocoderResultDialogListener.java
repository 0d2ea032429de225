/*
 * Handles a tap in the geocoder results list. It removes the progress and results dialogs, hides
 * the search bar and passes the tapped point to moveToPlace.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.DialogInterface;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

final class GeocoderResultDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    GeocoderResultDialogListener(MainActivity aActivity)
    {
        this.activity = aActivity;
    }

    @Override
    public final void onClick(DialogInterface aDialogInterface, int aPosition)
    {
    	
    	// removeDialog drops the cached dialogs so that a later search rebuilds them; any
    	// exception here is ignored.
    	try {    		
			this.activity.removeDialog(MainActivity.DIALOG_PROGRESS);
			this.activity.removeDialog(MainActivity.DIALOG_SEARCH_RESULTS);
		} catch (Exception e) {
			// ignored
		}
    	
    	// aPosition is the tapped list index and must be a valid index into searchResults.
    	GeoCoderPoint point = this.activity.searchResults.get(aPosition);
    	
    	this.activity.hideSearchBar();
    	
		this.activity.moveToPlace(point);
    }
}
