package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the maps library's MapView. The renderer is not rebuilt: the view is filled with one
 * colour and holds the map's my-location button (shown when the UI settings enable it). A touch
 * that starts on a draggable marker drags it, as the map does, and reports the drag to the map's
 * marker drag listener.
 */
public class MapView extends FrameLayout {
    static final int COLOR = 0xFFB8D8B0;
    /** Half the side of the square around a marker that a touch picks it up in, in pixels. */
    private static final int TOUCH_SLOP = 24;

    private final GoogleMap map;
    private Marker draggedMarker;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(COLOR);
        ImageButton myLocationButton = new ImageButton(context);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(View.GONE);
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        map = new GoogleMap(this, new UiSettings(myLocationButton));
        myLocationButton.setOnClickListener(v -> {
            // Without a listener, or when it returns false, the camera goes to the device's location.
            if (map.myLocationButtonListener == null || !map.myLocationButtonListener.onMyLocationButtonClick()) {
                Location location = map.getMyLocation();
                if (location != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            }
        });
    }

    /** Hands the map to the callback once the view's message queue runs. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Projection projection = map.getProjection();
        Point point = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedMarker = null;
                for (Marker marker : map.markers) {
                    Point markerPoint = projection.toScreenLocation(marker.getPosition());
                    if (marker.isDraggable() && Math.abs(markerPoint.x - point.x) <= TOUCH_SLOP
                            && Math.abs(markerPoint.y - point.y) <= TOUCH_SLOP) {
                        draggedMarker = marker;
                        if (map.markerDragListener != null) {
                            map.markerDragListener.onMarkerDragStart(marker);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggedMarker != null) {
                    draggedMarker.setPosition(projection.fromScreenLocation(point));
                    if (map.markerDragListener != null) {
                        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                            map.markerDragListener.onMarkerDrag(draggedMarker);
                        } else {
                            map.markerDragListener.onMarkerDragEnd(draggedMarker);
                        }
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    draggedMarker = null;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
