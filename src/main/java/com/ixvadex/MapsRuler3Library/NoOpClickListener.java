/*
 * View click listener that stores a MainActivity reference and ignores every click.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    NoOpClickListener(MainActivity aActivity)
    {
        this.activity = aActivity;
    }
    
    @Override
    public final void onClick(View v)
    {
    	
    }
}
