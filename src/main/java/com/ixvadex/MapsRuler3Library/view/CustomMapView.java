/*
 * A Google Maps MapView that lets one outside listener see each touch event before the map does. A
 * listener is registered with setTouchListener, and dispatchTouchEvent asks it first. When it
 * returns true the event stops there; otherwise, or when no listener is set, dispatch goes on as
 * in MapView.
 */
package com.ixvadex.MapsRuler3Library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


    public interface OnTouchInterceptListener {
        public boolean onInterceptTouch(MotionEvent event);
    }

    private OnTouchInterceptListener touchListener;

    public final void setTouchListener(
            OnTouchInterceptListener touchListener) {
        this.touchListener = touchListener;
    }
    
    @Override
    public boolean dispatchTouchEvent (MotionEvent event)
    {
    	if (touchListener == null)
        {
            return super.dispatchTouchEvent(event);
        }
    	else
       {
           // A true return reports the event as consumed, so the map and its children never
           // receive that event.
           if (touchListener.onInterceptTouch(event))
           {
               return true;
           }
           return super.dispatchTouchEvent(event);
       }
    }
}
