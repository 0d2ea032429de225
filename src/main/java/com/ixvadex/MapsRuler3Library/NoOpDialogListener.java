/*
 * Dialog click listener that stores a MainActivity reference and does nothing for any button or
 * list position.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    NoOpDialogListener(MainActivity aActivity)
    {
        this.activity = aActivity;
    }
    
    @Override
    public final void onClick(DialogInterface aDialogInterface, int aPosition)
    {
    	
    }
}
