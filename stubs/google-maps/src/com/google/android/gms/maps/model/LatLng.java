package com.google.android.gms.maps.model;

/** Stands in for the Google Maps SDK's coordinates. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Values are kept as given, unlike the SDK, which clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
