package com.google.android.gms.maps.model;

/** Stands in for the Google Maps SDK's marker on the map. */
public final class Marker {
    private final LatLng position;
    private final String title;

    /**
     * The SDK has no public constructor; GoogleMap.addMarker creates markers there.
     */
    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
