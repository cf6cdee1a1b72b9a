package com.google.android.gms.maps.model;

/** Stands in for the Google Maps SDK's camera: its centre and zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
