package com.google.android.gms.maps;

/** Stands in for the Google Maps SDK's callback that receives the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
