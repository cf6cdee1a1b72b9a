package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

/**
 * Stands in for the Google Maps SDK's map fragment (it needs Google Play services): a plain view
 * that lists the map's markers and camera. getMapAsync hands the map over on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private TextView mapView;
    private final GoogleMap map = new GoogleMap(this::showMap);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new TextView(inflater.getContext());
        mapView.setGravity(Gravity.CENTER);
        mapView.setBackgroundColor(Color.rgb(0xE0, 0xEB, 0xD8));
        mapView.setTextColor(Color.BLACK);
        showMap();
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private void showMap() {
        if (mapView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : map.getMarkers()) {
            text.append(marker.getTitle()).append(" (").append(marker.getPosition().latitude)
                    .append(", ").append(marker.getPosition().longitude).append(")\n");
        }
        text.append("zoom ").append(map.getCameraPosition().zoom);
        mapView.setText(text);
    }
}
