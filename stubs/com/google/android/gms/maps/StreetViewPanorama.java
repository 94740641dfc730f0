// Stand-in for the Google Maps SDK's StreetViewPanorama (the real one loads and draws Street View imagery from
// Google's servers): keeps the position it was sent to and writes it as text on the fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanorama {
    private StreetViewPanoramaLocation location;
    private TextView view;

    StreetViewPanorama() {
    }

    /** Called by SupportStreetViewPanoramaFragment when its view is made (or with null when it is destroyed). */
    void showOn(TextView view) {
        this.view = view;
        render();
    }

    public void setPosition(LatLng position) {
        location = position == null ? null : new StreetViewPanoramaLocation(position);
        render();
    }

    /** The panorama's location, or null before setPosition. */
    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    private void render() {
        if (view == null) {
            return;
        }
        view.setText(location == null
                ? "Street view: no position"
                : "Street view at " + location.position.latitude + ", " + location.position.longitude);
    }
}
