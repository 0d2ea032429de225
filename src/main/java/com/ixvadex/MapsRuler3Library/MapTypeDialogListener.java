/*
 * Applies the map type chosen in a list dialog to the activity's map and saves it as an int under
 * mapType in MapsRuler_Preferences.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;

final class MapTypeDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    MapTypeDialogListener(MainActivity aActivity)
    {
        this.activity = aActivity;
    }

    @Override
    public final void onClick(DialogInterface aDialogInterface, int aPosition)
    {
        // Positions 0, 1 and 2 pick normal, hybrid and terrain. Any other position leaves mapType
        // as it was, though it is still reapplied and saved.
        switch (aPosition) 
        {    
            case 0:
            	
            	this.activity.mapType = GoogleMap.MAP_TYPE_NORMAL;
            	
            	break;
            
            case 1:
            	this.activity.mapType = GoogleMap.MAP_TYPE_HYBRID;
            	
            	break;
            	
            case 2:
            	this.activity.mapType = GoogleMap.MAP_TYPE_TERRAIN;
            	
            	break;                       
        }
        
        // Applied to the map before saving, so the view changes even if the write fails.
        this.activity.map.setMapType(this.activity.mapType);
        
        SharedPreferences.Editor usageEditor = this.activity.getSharedPreferences("MapsRuler_Preferences",Context.MODE_PRIVATE).edit();				

		usageEditor.putInt("mapType", this.activity.mapType);

		usageEditor.commit();
        
    }
}
