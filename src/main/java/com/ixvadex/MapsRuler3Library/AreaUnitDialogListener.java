/*
 * Applies the area unit picked from a list dialog. The tapped position selects a factor that
 * converts square metres into that unit, along with its label. Both are written to the
 * MapsRuler_Preferences file and copied onto the activity, and then the activity's area labels are
 * refreshed.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class AreaUnitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    final String squareMetreUnit;
    final String thousandSquareMetreUnit;
    final String hectareUnit;
    final String squareKilometreUnit;
    final String squareMileUnit;
    final String squareYardUnit;
    final String squareFootUnit;
    final String acreUnit;
   
    
    /**
     * Labels arrive in list order, one per position 0 to 7, and must match the order of the
     * dialog's items.
     */
    AreaUnitDialogListener(MainActivity aActivity,
    		String squareMetreUnit,
    		String thousandSquareMetreUnit,
    		String hectareUnit,
    		String squareKilometreUnit,
    		String squareMileUnit,
    		String squareYardUnit,
    		String squareFootUnit,
    		String acreUnit
    		)
    {
        this.activity = aActivity;
        this.squareMetreUnit = squareMetreUnit;
        this.thousandSquareMetreUnit = thousandSquareMetreUnit;
        this.hectareUnit = hectareUnit;
        this.squareKilometreUnit = squareKilometreUnit;
        this.squareMileUnit = squareMileUnit;
        this.squareYardUnit = squareYardUnit;
        this.squareFootUnit = squareFootUnit;
        this.acreUnit = acreUnit;
    }

    @Override
    public final void onClick(DialogInterface aDialogInterface, int aPosition)
    {
    	// A position outside 0 to 7 keeps these defaults: a factor of 1 with the literal label m²
    	// rather than the passed squareMetreUnit.
    	float factor = 1.0f;
    	String unit = "m²";
        
        switch (aPosition) 
        {    
            case 0:
            	
            	factor = 1.0f;
            	unit = squareMetreUnit;
            	
            	break;

            case 1:
            	
            	factor = 0.001f;
            	unit = thousandSquareMetreUnit;
            	break;                       

            case 2:
            	
            	factor = 0.0001f;
            	unit = hectareUnit;
            	break;
            	
            case 3:
            	
            	factor = 1.0E-6f;
            	unit = squareKilometreUnit;
            	break;    
            	
            case 4:
            	
            	factor = 3.8610216E-7f;
            	unit = squareMileUnit;
            	break;    
            	
            case 5:
            	
            	factor = 1.1959901f;
            	unit = this.squareYardUnit;
            	break;   
            	
            case 6:
            	
            	// Each factor is units per square metre: 3 m² × 10.76391 ≈ 32.29 ft².
            	factor = 10.76391f;
            	unit = squareFootUnit;
            	break;    
            	
            case 7:
            	
            	// For 5000 m², 5000 × 2.4710537E-4 ≈ 1.2355 acres; likewise 20000 m² × 0.0001
            	// gives 2 hectares.
            	factor = 2.4710537E-4f;
            	unit = acreUnit;
            	break;     
                               
        }        
        
        SharedPreferences.Editor usageEditor = this.activity.getSharedPreferences("MapsRuler_Preferences",Context.MODE_PRIVATE).edit();				

		// Renaming either key would leave previously saved choices under the old name.
		usageEditor.putFloat("carpanMetreAlan",factor);
		usageEditor.putString("alanBirimi", unit);
		
		// commit writes synchronously on this thread; its boolean result is not checked.
		usageEditor.commit();
		
		this.activity.areaFactor = factor;
		this.activity.areaUnit = unit;		
		
		this.activity.updateAreaLabels();
		
                
    }
}
