/*
 * Opens a Street View panorama at the device's last known location. onCreate asks the layout's
 * panorama fragment for its panorama asynchronously, with this activity as the callback. Once the
 * panorama is ready, the fused location provider's last location is requested; on success it
 * becomes the panorama's position, or a toast is shown when no location is known.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.velrano.navigation.freerouteteller.R;

/**
 * Street view panorama at the device's last known location.
 */
public class StreetView extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.street_view);
        SupportStreetViewPanoramaFragment streetViewFragment = (SupportStreetViewPanoramaFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragStreetView);
        // The cast expects the layout to hold a SupportStreetViewPanoramaFragment under this id;
        // onStreetViewPanoramaReady is called once the panorama exists.
        streetViewFragment.getStreetViewPanoramaAsync(this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStreetViewPanoramaReady(final StreetViewPanorama streetViewPanorama)
    {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // getLastLocation succeeds with a null Location when no fix is known, so
                        // null must be checked here; the panorama then keeps its initial position.
                        if (location == null) {
                            Toast.makeText(StreetView.this, "Failed to get current location.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        streetViewPanorama.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                });
    }
}
