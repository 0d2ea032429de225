/*
 * Applies the length unit picked from a list dialog. The position picks a factor that converts
 * metres into that unit, along with its label. Both are saved in MapsRuler_Preferences and copied
 * to the activity's metersFactor and lengthUnit, and then the distance labels are refreshed.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DistanceUnitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    final String metreUnit;
    final String kilometreUnit;
    final String footUnit;
    final String yardUnit;
    final String mileUnit;
    final String fathomUnit;
    final String nauticalMileUnit;
    
    DistanceUnitDialogListener(MainActivity aActivity,
    		String metreUnit,
    		String kilometreUnit,
    		String footUnit,
    		String yardUnit,
    		String mileUnit,
    		String fathomUnit,
    		String nauticalMileUnit)
    {
        this.activity = aActivity;
        this.metreUnit = metreUnit;
        this.kilometreUnit = kilometreUnit;
        this.footUnit = footUnit;
        this.yardUnit = yardUnit;
        this.mileUnit = mileUnit;
        this.fathomUnit = fathomUnit;
        this.nauticalMileUnit = nauticalMileUnit;
    }

    @Override
    public final void onClick(DialogInterface aDialogInterface, int aPosition)
    {
    	// A position outside 0 to 6 keeps these defaults, kilometres with the literal label km,
    	// whereas the area listener falls back to square metres.
    	float newFactor = 0.001f;
    	String newUnit = "km";
        
        switch (aPosition) 
        {    
            case 0:
            	
            	newFactor = 1f;
            	newUnit = metreUnit;
            	
            	break;
            
            case 1:
            	
            	newFactor = 0.001f;
            	newUnit = kilometreUnit;
            	
            	break;
            	
            case 2:
            	// Factors are units per metre: 1500 m × 3.28084 ≈ 4921 ft, and 1500 m ×
            	// 6.213712E-4 ≈ 0.932 miles.
            	newFactor = 3.28084f;
            	newUnit = footUnit;
            	break;
            	
            case 3:
            	newFactor = 1.0936133f;
            	newUnit = yardUnit;
            	break;
            	
            case 4:
            	newFactor = 6.213712E-4f;
            	newUnit = mileUnit;
            	break;
            	
            case 5:
            	newFactor = 0.54680663f;
            	newUnit = fathomUnit;
            	break;
            	
            case 6:
            	newFactor = 5.399568E-4f;
            	newUnit = this.nauticalMileUnit;
            	break;
                               
        }
        
        SharedPreferences.Editor usageEditor = this.activity.getSharedPreferences("MapsRuler_Preferences",Context.MODE_PRIVATE).edit();				

		// Keys carpanMetre and uzunlukBirimi hold the saved factor and label; renaming them would
		// orphan stored choices.
		usageEditor.putFloat("carpanMetre", newFactor);
		usageEditor.putString("uzunlukBirimi",newUnit);
		
		// commit blocks until the values are written; its result is ignored.
		usageEditor.commit();
		
		this.activity.metersFactor = newFactor;
		this.activity.lengthUnit = newUnit;

		
		this.activity.updateDistanceLabels();
		
    }
}
