/*
 * Shows a map with one marked office inside a scrolling layout. onCreateView inflates the layout
 * and asks the embedded map fragment for its map asynchronously. It also routes touches on a
 * transparent image so the scroll view does not take drags meant for the map. Once the map exists,
 * onMapReady places the marker, centres the camera on it and zooms in.
 */
package com.nornerix.microbanking.navigation.mapView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nornerix.microbanking.R;

public class MbankLocationMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so it stays null until the map callback has run.
     */
    private GoogleMap locationMbank;


    public static MbankLocationMapFragment newInstance() {
        return new MbankLocationMapFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_mbank_location_map, null, false);

        // The map fragment is a child declared in the inflated layout; getMapAsync later calls
        // onMapReady on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapViewFragment);
        mapFragment.getMapAsync(this);


        final NestedScrollView mainScrollView = view.findViewById(R.id.mainScrollView);
        ImageView transparentImageView = view.findViewById(R.id.transparent_image);

        // Down and move events forbid the scroll view from intercepting and return false, so the
        // touch passes on. Up re-enables scrolling.
        transparentImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        // Let the map below receive the touch
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        mainScrollView.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    // Other actions, such as cancel, are consumed without changing the
                    // interception flag.
                    default:
                        return true;
                }
            }
        });


        return view;
    }


    @Override

    public void onMapReady(GoogleMap googleMap) {
        this.locationMbank = googleMap;
        // The camera is moved to the marker first, so the zoom animation to level 13 starts from
        // the marker's position.
        LatLng mbank = new LatLng(27.6988, 85.2833);
        this.locationMbank.addMarker(new MarkerOptions().position(mbank).title("Example Finance Office"));
        this.locationMbank.moveCamera(CameraUpdateFactory.newLatLng(mbank));
        this.locationMbank.animateCamera(CameraUpdateFactory.zoomTo(13));
    }

}
