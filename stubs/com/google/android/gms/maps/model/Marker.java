package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for the maps library's Marker. */
public class Marker {
    private static int count;
    private final String id = "m" + count++;
    private final List<Marker> owner;
    private LatLng position;
    private boolean draggable;

    public Marker(List<Marker> owner, LatLng position, boolean draggable) {
        this.owner = owner;
        this.position = position;
        this.draggable = draggable;
        owner.add(this);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Only drops this marker from its owner list, where the library takes it off the map.
     */
    public void remove() {
        owner.remove(this);
    }
}
