/*
 * On the first touch of the search field, sets its suggestion threshold to three characters and
 * unregisters itself. Returning false lets the field handle the touch as usual.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.MotionEvent;
import android.view.View;

final class SearchFocusTouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    
    SearchFocusTouchListener(MainActivity aActivity)
    {
        this.activity = aActivity;
    }

    @Override
    public final boolean onTouch(View aView, MotionEvent aMotionEvent)
    {
        activity.searchField.setThreshold(3);
        activity.searchField.setOnTouchListener(null);
        
        return false;
    }
}
