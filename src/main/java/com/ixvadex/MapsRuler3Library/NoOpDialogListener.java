package com.ixvadex.MapsRuler3Library;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    NoOpDialogListener(MainActivity aAd)
    {
        this.activity = aAd;
    }
    
    /**
     * Does nothing; the stored activity is never read.
     */
    @Override
    public final void onClick(DialogInterface aDialogInterface, int aWeight)
    {
    	
    }
}
