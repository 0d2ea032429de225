/*
 * Decides which map touches MainActivity handles itself. In edit mode it returns false. Without
 * continuous measuring it defers to the activity's gesture detector. While measuring, it routes
 * press, drag and lift to the activity and consumes them.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.MotionEvent;

import com.ixvadex.MapsRuler3Library.view.CustomMapView;

final class MapTouchListener implements CustomMapView.OnTouchInterceptListener {
    final MainActivity activity;

    MapTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent motionEvent) {
        if (activity.editing) {
            return false;
        }
        if (!activity.continuousMeasuring) {
            return activity.gestureDetector.onTouchEvent(motionEvent);
        }

        float screenX = motionEvent.getX();
        float screenY = motionEvent.getY();

        // A tap without movement gives DOWN then UP, so handleTouch runs at the press point and
        // addPointAtScreen at the lift point; a drag adds onDragTouch calls in between.
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                activity.handleTouch(screenX, screenY);
                break;

            case MotionEvent.ACTION_UP:
                if (activity.continuousMeasuring) {
                    activity.addPointAtScreen(screenX, screenY);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activity.continuousMeasuring) {
                    activity.onDragTouch(screenX, screenY);
                }
                break;

            default:
                break;
        }

        // Consume the event while continuous measuring is on
        return activity.continuousMeasuring;
    }
}
